/*
 * An action condition that returns false when DISABLE_AUTO_LAUNCH reads true and true otherwise.
 * Unlike I4jScript_Internal_53, it does not look at the distribution-source variable.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_58
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallAction action)
	  
		throws Exception 
	{
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_AUTO_LAUNCH" )){
		
			return( false );

		}
	
		return( true );
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		// arguments[0] and arguments[1] are cast by position, and the result is boxed through
		// PrimitiveWrapper.wrap.
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallAction) arguments[1] ) ));
	}
}
