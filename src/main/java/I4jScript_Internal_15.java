/*
 * Records the INSTALL_ADVANCED event through InstallUtil.logInstallEvent when its screen runs the
 * script; the screen and form environment are cast from the argument array but otherwise unused,
 * and evaluate returns null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_15 extends Script {
	private void eval(InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		InstallUtil.logInstallEvent(context, "INSTALL_ADVANCED");
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
