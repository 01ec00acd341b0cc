/*
 * Runs as the install action for the first offer. It hides form component 3053 on the offer screen
 * held in the context and sets progress to 1 percent. It then copies the accept-clicked variable
 * into the install flag as a Boolean and logs an accepted or declined event through InstallUtil.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.WefiOfferScreen;

public class I4jScript_Internal_71 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		((WefiOfferScreen)context.getVariable("WEFI_OFFER_SCREEN")).getFormEnvironment().getFormComponentById("3053").setVisible(false);
		context.getProgressInterface().setPercentCompleted(1);
		if(context.getBooleanVariable("WEFI_ACCEPT_BUTTON_CLICKED")) {
			context.setVariable("INSTALL_WEFI", new Boolean(true));
		} else {
			context.setVariable("INSTALL_WEFI", new Boolean(false));
		}
		
		
		// The default is the declined event, and it is replaced only when the install flag just
		// written is true.
		String installWefiEvent = "WEFI_DECLINED";
		if (context.getBooleanVariable("INSTALL_WEFI"))
			installWefiEvent = "WEFI_ACCEPTED";

		InstallUtil.logInstallEvent(context, installWefiEvent);
		
		// Nothing here is caught, so any exception from the screen lookup leaves evaluate before
		// the event is logged.
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
