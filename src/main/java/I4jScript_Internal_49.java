/*
 * Action that logs the INSTALL_COMPLETED event through InstallUtil.logInstallEvent and then
 * reports success.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class
I4jScript_Internal_49
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		InstallUtil.logInstallEvent(context, "INSTALL_COMPLETED" );
        // True is returned only after logging finishes, because any exception from logging
        // propagates out of eval.
        return( true );
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
