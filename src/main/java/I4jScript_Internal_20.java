/*
 * Sets up a screen the same way as _14, with Cancel hidden and wizard colors applied to the
 * envelope. It then looks up a license through VuzePlus.getFirstValidVuzeLicense and stores it in
 * VUZE_PLUS_LICENSE.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.VuzePlus;

public class I4jScript_Internal_20 extends Script {
	private void eval(InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		context.getWizardContext().setCancelButtonVisible(false);
		ScreenEnvelope screenEnvelope = InstallUtil.getScreenEnvelope(context);
		InstallUtil.setWizardColors(screenEnvelope);

		String licenseNo = VuzePlus.getFirstValidVuzeLicense(context);
		// _22 validates and _23 writes out this variable, so the value found here is their
		// starting input.
		context.setVariable("VUZE_PLUS_LICENSE", licenseNo);
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
