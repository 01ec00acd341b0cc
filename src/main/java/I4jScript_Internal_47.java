/*
 * Condition that is true only on Windows when the distribution-source compiler variable equals one
 * fixed value.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_47
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		// Calling equals on the literal makes an unset variable compare as false instead of
		// throwing.
		if (Util.isWindows() && "media.belkin".equals(context.getCompilerVariable("vuze.distrib_source"))) {
			return true;
		}
		return false;
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
