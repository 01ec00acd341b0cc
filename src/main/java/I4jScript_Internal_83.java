/*
 * Logs the UNINSTALL_STARTED event through InstallUtil when the uninstaller screen script runs,
 * and does nothing else.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_83 extends Script {

	private void eval(UninstallerContext context, UninstallerScreen screen) throws Exception {
		InstallUtil.logInstallEvent(context, "UNINSTALL_STARTED");

	}

	protected Object evaluate(final Object[] args) throws Exception {
		// Only two arguments are cast here, the context at index 0 and the screen at index 1.
		eval((UninstallerContext)args[0], (UninstallerScreen)args[1]);
		return null;
	}
}
