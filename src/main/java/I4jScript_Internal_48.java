/*
 * Condition that is true only on Windows when the client-version compiler variable contains "RC"
 * anywhere. For example, 4.0.0RC2 matches and 4.0.0 does not.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_48
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		// The && short-circuits, so on other systems the version variable is never read.
		if (Util.isWindows() && context.getCompilerVariable("vuze.client_version").indexOf("RC") != -1) {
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
