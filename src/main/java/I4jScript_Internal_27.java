/*
 * Decides after the offer screen whether the toolbar is installed. It disables check box "4283" on
 * the screen stored in BING_OFFER_SCREEN and sets INSTALL_BING_TOOLBAR to true only when both
 * BING_NEXT_BUTTON_CLICKED (from _25) and BING_ACCEPTED are true. It then logs a status event, and
 * _28 uses INSTALL_BING_TOOLBAR as its condition.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.BingOfferScreen;
import com.calremex.install4j.CheckboxWithUrlTextComponent;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_27 extends Script {
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {
		
		// If the variable holds no screen, this is null and the next line fails at
		// getFormEnvironment.
		BingOfferScreen bingOfferScreen = ((BingOfferScreen) context.getVariable("BING_OFFER_SCREEN"));
		FormEnvironment formEnvironment = bingOfferScreen.getFormEnvironment();
		CheckboxWithUrlTextComponent configurationObject = (CheckboxWithUrlTextComponent) formEnvironment.getFormComponentById("4283");
		configurationObject.setEnabled(false);
		
		// Cleared first, so the flag is true only if the test below passes on this run.
		context.setVariable("INSTALL_BING_TOOLBAR", new Boolean(false));

		/*
		 * here we check whether the "next" button was clicked or not 
		 * and whether the designated checkbox was ticked
		 */
		String installMode = "BING";
		boolean nextButtonClicked = context.getBooleanVariable("BING_NEXT_BUTTON_CLICKED");
		boolean acceptButtonClicked = context.getBooleanVariable("BING_ACCEPTED");
		if (nextButtonClicked && acceptButtonClicked) {
			// the offer was (seen and) accepted, so we install it
			context.setVariable("INSTALL_BING_TOOLBAR", new Boolean(true));
		}

		String mainStatus = "TOOLBAR_DECLINED";
		boolean hasInstall = context.getBooleanVariable("INSTALL_BING_TOOLBAR");
		if (hasInstall) {
			context.setVariable("TOOLBAR_INSTALLED_OR_EXISTS", new Boolean(true));
			mainStatus = "TOOLBAR_ACCEPTED";
			configurationObject.setVisible(false);
			
			// Moves the progress bar to 1 percent.
			context.getProgressInterface().setPercentCompleted(1);
		}

		// For example, an accepted offer with BING_DEFAULT_SEARCH true logs
		// "TOOLBAR_ACCEPTED:BING_DS", and a declined one logs "TOOLBAR_DECLINED:BING".
		String status = mainStatus + ":" + installMode;
		if (hasInstall) {
			
			if (context.getBooleanVariable("BING_DEFAULT_SEARCH")) {
				status += "_DS";
			}
		}
		InstallUtil.logInstallEvent(context, status);
		
		return true;
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallAction) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
