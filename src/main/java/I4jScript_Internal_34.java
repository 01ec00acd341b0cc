/*
 * Decides, as an install action, whether the offered toolbar gets installed, and logs the outcome.
 * It takes the offer screen from a context variable, disables one of its checkboxes (form ID
 * 4708), and sets the install flag to true only when both the next-clicked and accepted variables
 * are true. It then builds an event name from that decision plus optional suffixes and passes it
 * to InstallUtil.logInstallEvent, returning true once logging completes.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.CheckboxWithUrlTextComponent;
import com.calremex.install4j.ConduitOfferScreen;
import com.calremex.install4j.InstallUtil;

public class
I4jScript_Internal_34
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
		ConduitOfferScreen	screen = (ConduitOfferScreen)context.getVariable("CONDUIT_OFFER_SCREEN");

		CheckboxWithUrlTextComponent thisScreen_checkbox = (CheckboxWithUrlTextComponent)screen.getFormEnvironment().getFormComponentById("4708");
		thisScreen_checkbox.setEnabled(false);
		
		// default install to false.
		context.setVariable( "INSTALL_CONDUIT_TOOLBAR", new Boolean(false));

		boolean	next_clicked 	= context.getBooleanVariable( "CONDUIT_NEXT_BUTTON_CLICKED" );
		boolean accepted_defaults	= context.getBooleanVariable( "CONDUIT_ACCEPTED" );
		// Both flags must be true. For example, next clicked without accepting the defaults leaves
		// the flag false, so the event starts with TOOLBAR_DECLINED.
		if (next_clicked && accepted_defaults) {				// install only if both true
			context.setVariable( "INSTALL_CONDUIT_TOOLBAR", new Boolean(true));	
		}
		
		String	source = "TOOLBAR_DECLINED";

		boolean install = context.getBooleanVariable( "INSTALL_CONDUIT_TOOLBAR" );

		if ( install ){
			context.setVariable( "TOOLBAR_INSTALLED_OR_EXISTS", new Boolean(true));
			source		= "TOOLBAR_ACCEPTED";
			thisScreen_checkbox.setVisible(false);
			context.getProgressInterface().setPercentCompleted(1);
		}
		
		String	event_name = source + ":CONDUIT";

		if ( install ){
			
			// Suffixes are appended in a fixed order, so with both options set the name ends in
			// _SEARCH_START.
			if ( context.getBooleanVariable("CONDUIT_DEFAULT_SEARCH" )){
				
				event_name += "_SEARCH";
			}
			
			if ( context.getBooleanVariable("CONDUIT_DEFAULT_START" )){
				
				event_name += "_START";
			}
		}

		InstallUtil.logInstallEvent(context, event_name );

		return( true );
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]))
);
	}
}
