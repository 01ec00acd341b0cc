/*
 * Returns true on Windows when the DISABLE_OFFERS compiler variable reads true or when none of the
 * four offer checks allows an offer, and always returns true on macOS. It returns false on Windows
 * when at least one offer is allowed, and on any other system.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SymantecOfferScreen;
import com.calremex.install4j.TuneUpOfferScreen;
import com.calremex.install4j.WefiOfferScreen;
import com.calremex.install4j.XobniOfferScreen;

public class I4jScript_Internal_52
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context )
	  
		throws Exception 
	{
		if ( Util.isWindows() ){
			
			if ( InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS" )){
												
				return( true );
			}
			
			// The four checks short-circuit, so a later check runs only while every earlier one
			// has returned false.
			if ( !(
				XobniOfferScreen.isXobniOfferAllowed( context ) ||
				TuneUpOfferScreen.isTuneupOfferAllowed( context ) ||
				WefiOfferScreen.isWefiOfferAllowed( context ) ||
				SymantecOfferScreen.isSymantecOfferAllowed( context ) )){
				
				return( true );
			}
		}
		
		if (Util.isMacOS()){
			
			return( true );
		}
		
		return( false );
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		// The boolean is boxed by PrimitiveWrapper.wrap, and arguments[0] must be the
		// InstallerContext.
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0] ) ));
	}
}
