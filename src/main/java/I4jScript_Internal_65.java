/*
 * Settles the offer's outcome when the action runs. It hides the offer checkbox, sets progress to
 * 1 percent, and copies the Accept-click flag into INSTALL_SYMANTEC. It logs SYMANTEC_ACCEPTED or
 * SYMANTEC_DECLINED from that value and always returns true.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.CheckboxWithUrlTextComponent;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.SymantecOfferScreen;

public class I4jScript_Internal_65
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallAction action)
	  
		throws Exception 
	{
		// SYMANTEC_OFFER_SCREEN must hold the offer screen object for this cast and the form
		// lookup to work.
		SymantecOfferScreen os = (SymantecOfferScreen)context.getVariable( "SYMANTEC_OFFER_SCREEN" );
		
		CheckboxWithUrlTextComponent cb = (CheckboxWithUrlTextComponent) os.getFormEnvironment().getFormComponentById( "3968" );
		
		cb.setVisible( false );
		
		context.getProgressInterface().setPercentCompleted( 1 );
		
		boolean acceptClicked = context.getBooleanVariable( "SYMANTEC_ACCEPT_BUTTON_CLICKED" );
		
		// Set false first so the variable is defined even when Accept was never clicked. For
		// example, Decline leaves the flag false, and the declined event is logged.
		context.setVariable( "INSTALL_SYMANTEC", new Boolean(false) );
		
		if ( acceptClicked ){
			
			context.setVariable( "INSTALL_SYMANTEC", new Boolean(true) );
			
		}
		
		String	event = "SYMANTEC_DECLINED";
		
		if ( context.getBooleanVariable( "INSTALL_SYMANTEC" )){
			
			event = "SYMANTEC_ACCEPTED";
		}
		
		InstallUtil.logInstallEvent( context, event );
		
		return( true );
	}
	
	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallAction) arguments[1] ) ));
	}
}
