/*
 * Allows the offer screen only in an interactive install with offers not disabled.
 * SymantecOfferScreen.isSymantecOfferAllowed then decides.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SymantecOfferScreen;

public class I4jScript_Internal_62
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallerScreen screen)
	  
		throws Exception 
	{
		// Tested before the compiler variable, so unattended runs return false without looking it
		// up.
		if (context.isUnattended()) {
			return false;
		}
		
		if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS" )){
			
			return( false );
		}
		
		return SymantecOfferScreen.isSymantecOfferAllowed( context );
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallerScreen) arguments[1] ) ));
	}
}
