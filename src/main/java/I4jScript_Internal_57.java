/*
 * Settles the offer's outcome when the action runs. It hides the offer checkbox, sets progress to
 * 1 percent, and sets INSTALL_XOBNI true only when both the Accept-click flag and
 * INSTALL_XOBNI_CHECKBOX are true. It logs an accepted or declined event from that result and
 * always returns true.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.CheckboxWithUrlTextComponent;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.XobniOfferScreen;

public class I4jScript_Internal_57
extends Script
{
	
	private boolean
	eval(
	  InstallerContext context,
	  InstallAction action)
	  
		throws Exception 
	{
		// Expects XOBNI_OFFER_SCREEN to hold the offer screen object, and the cast fails for
		// anything else.
		XobniOfferScreen os = (XobniOfferScreen)context.getVariable( "XOBNI_OFFER_SCREEN" );
		
		CheckboxWithUrlTextComponent cb = (CheckboxWithUrlTextComponent) os.getFormEnvironment().getFormComponentById( "2751" );
		
		cb.setVisible( false );
		
		context.getProgressInterface().setPercentCompleted( 1 );
		
		boolean acceptClicked = context.getBooleanVariable( "XOBNI_ACCEPT_BUTTON_CLICKED" );
		
		boolean wantXobniCb = context.getBooleanVariable( "INSTALL_XOBNI_CHECKBOX" );
		
		context.setVariable( "INSTALL_XOBNI", new Boolean(false) );
		
		// For example, Accept clicked with the checkbox cleared leaves false, so XOBNI_DECLINED is
		// logged.
		if ( acceptClicked && wantXobniCb ){
			
			context.setVariable( "INSTALL_XOBNI", new Boolean(true) );
		}
		
		String	event = "XOBNI_DECLINED";
		
		if ( context.getBooleanVariable( "INSTALL_XOBNI" )){
			
			event = "XOBNI_ACCEPTED";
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
