/*
 * Prepares a wizard screen by hiding the Cancel button, fetching the screen envelope through
 * InstallUtil and passing it to setWizardColors, which needs that envelope. evaluate returns null
 * because there is no result to report.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_14 extends Script {
	private void eval(InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		context.getWizardContext().setCancelButtonVisible(false);
		ScreenEnvelope screenEnvelope = InstallUtil.getScreenEnvelope(context);
		InstallUtil.setWizardColors(screenEnvelope);
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
