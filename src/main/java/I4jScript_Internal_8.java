/*
 * Logs the INSTALL_STARTED event through InstallUtil each time the screen script runs, and does
 * nothing else.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_8 extends Script {

	private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment form) throws Exception {
		InstallUtil.logInstallEvent(context, "INSTALL_STARTED");
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// All three arguments are cast, so each must be of the expected type even though only the
		// context is used.
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
