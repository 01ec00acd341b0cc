/*
 * Logs the UNINSTALL_COMPLETED event through InstallUtil, then opens a fixed web page with
 * Util.showUrl.
 */
import com.install4j.api.Util;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

import java.net.URL;

public class I4jScript_Internal_86 extends Script {

	private void eval(UninstallerContext context, UninstallerScreen screen, FormEnvironment form) throws Exception {
		InstallUtil.logInstallEvent(context, "UNINSTALL_COMPLETED");

		// Because logging comes first, the event is already recorded if building or opening the
		// URL throws.
		Util.showUrl(new URL("http://survey.installer.example/uninstallsurvey/"));
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((UninstallerContext)args[0], (UninstallerScreen)args[1], (FormEnvironment)args[2]);
		// Only the context is used, but all three arguments are cast and must have the expected
		// types.
		return null;
	}
}
