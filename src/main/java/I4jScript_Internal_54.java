/*
 * Allows the offer screen only in an interactive install with offers not disabled, then lets
 * XobniOfferScreen.isXobniOfferAllowed give the final answer.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.XobniOfferScreen;

public class I4jScript_Internal_54
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallerScreen screen)
	  
		throws Exception 
	{
		// Checked first, so unattended runs never reach the offer-specific check.
		if (context.isUnattended()) {
			return false;
		}
		
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS" )){
			
			return( false );
		}
		
		return XobniOfferScreen.isXobniOfferAllowed( context );
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallerScreen) arguments[1] ) ));
	}
}
