/*
 * Condition that holds only on Windows. eval returns Util.isWindows(), and evaluate wraps it with
 * PrimitiveWrapper because it must return an Object.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_46
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		return( Util.isWindows() );
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
