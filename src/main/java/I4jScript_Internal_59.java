/*
 * Makes the action depend on INSTALL_XOBNI, which I4jScript_Internal_57 sets from the Accept click
 * and the checkbox state.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_59
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallAction action)
	  
		throws Exception 
	{
		
		return( context.getBooleanVariable( "INSTALL_XOBNI" ));
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		// arguments[1] is cast, but eval never uses the action.
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallAction) arguments[1] ) ));
	}
}
