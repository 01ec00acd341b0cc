/*
 * Runs as the install action for the second offer. It hides form component 3046 on the offer
 * screen held in the context, sets progress to 1 percent, copies the accept-clicked variable into
 * the install flag and logs an accepted or declined event through InstallUtil.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.TuneUpOfferScreen;

public class I4jScript_Internal_77 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {		
		// Any exception in the screen lookup or the progress update is ignored, so the flag copy
		// and the logging still run.
		try {
			((TuneUpOfferScreen)context.getVariable("TUNEUP_OFFER_SCREEN")).getFormEnvironment().getFormComponentById("3046").setVisible(false);
			context.getProgressInterface().setPercentCompleted(1);
	
		} catch (Exception e) {}
		
		if(context.getBooleanVariable("TUNEUP_ACCEPT_BUTTON_CLICKED")) {
			context.setVariable("INSTALL_TUNEUP", new Boolean(true));
		} else {
			context.setVariable("INSTALL_TUNEUP", new Boolean(false));
		}
		
		
		String installTuneupEvent = "TUNEUP_DECLINED";
		if (context.getBooleanVariable("INSTALL_TUNEUP"))
			installTuneupEvent = "TUNEUP_ACCEPTED";
		

		
		InstallUtil.logInstallEvent(context, installTuneupEvent);
		
		// The result is true on every path that reaches here, whatever the user chose.
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
