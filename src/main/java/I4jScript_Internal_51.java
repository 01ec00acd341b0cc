/*
 * Logging action that, on Windows only, asks five offer screen classes in a fixed order whether
 * their offer applies. It logs an event for each one that does not apply. Only the last check also
 * logs when its offer does apply. Other systems log nothing, and eval returns true once all checks
 * and logging complete.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.ConduitOfferScreen;
import com.calremex.install4j.SymantecOfferScreen;
import com.calremex.install4j.TuneUpOfferScreen;
import com.calremex.install4j.WefiOfferScreen;
import com.calremex.install4j.XobniOfferScreen;

public class
I4jScript_Internal_51
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		if ( Util.isWindows()){
			
			// A negative result from this check is logged as an existing toolbar rather than as
			// "does not apply".
			if ( !ConduitOfferScreen.isOfferAllowed(context)){
				
				InstallUtil.logInstallEvent(context, "TOOLBAR_EXISTS" );
			}
			
			if ( !XobniOfferScreen.isXobniOfferAllowed(context)){
				
				InstallUtil.logInstallEvent(context, "XOBNI_DOES_NOT_APPLY" );
			}
			
			if ( !TuneUpOfferScreen.isTuneupOfferAllowed(context)){
				
				InstallUtil.logInstallEvent(context, "TUNEUP_DOES_NOT_APPLY" );
			}
	
			if ( !WefiOfferScreen.isWefiOfferAllowed(context)){
				
				InstallUtil.logInstallEvent(context, "WEFI_DOES_NOT_APPLY" );
			}
			
			// This check logs in both branches, so one of its two events is written on each
			// Windows run that gets this far.
			if ( !SymantecOfferScreen.isSymantecOfferAllowed(context)){
				
				InstallUtil.logInstallEvent(context, "SYMANTEC_DOES_NOT_APPLY" );
				
			}else{
				
				InstallUtil.logInstallEvent(context, "SYMANTEC_DOES_APPLY" );
			}
		}
		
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
