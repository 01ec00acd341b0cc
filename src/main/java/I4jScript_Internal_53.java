/*
 * An action condition that returns false when the distribution-source compiler variable equals one
 * fixed literal or when DISABLE_AUTO_LAUNCH reads true, and true otherwise.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_53
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallAction action)
	  
		throws Exception 
	{
		// Calling equals on the literal means a null from getCompilerVariable gives false instead
		// of throwing.
		if ( "media.belkin".equals( context.getCompilerVariable( "vuze.distrib_source" ))){
			
			return( false );
		}
		
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_AUTO_LAUNCH" )){
		
			return( false );

		}
	
		return( true );
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallAction) arguments[1] ) ));
	}
}
