/*
 * Condition that returns the toolbar install flag stored in the context, the same variable the
 * decision script in I4jScript_Internal_34 writes, wrapped by PrimitiveWrapper because evaluate
 * must return an Object.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_35
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		return( context.getBooleanVariable( "INSTALL_CONDUIT_TOOLBAR" ));
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( 
			eval((InstallerContext)objects[0], (InstallAction)objects[1]))
		);
	}
}
