/*
 * Condition for showing offers. It is true only on Windows, and only when the installer is not
 * unattended and the DISABLE_OFFERS compiler variable is not true. The checks run in that order,
 * and the first one that fails returns false at once.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class
I4jScript_Internal_4
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		if ( context.isUnattended()){
			
			return( false );
		}
		
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS" )) {
			
			return( false );
		}
		
		// Reaching this point means both opt-outs passed, so the platform alone decides the
		// result.
		if ( Util.isWindows() ){
						
			return(true);
			
		}else{
			
			return( false );
		}
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
