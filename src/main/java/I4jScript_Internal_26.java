/*
 * Re-enables Next about 500 ms after the script runs, undoing disables like those in _25 and _32.
 * A background thread does the waiting so the caller is not blocked.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.SwingUtilities;

public class I4jScript_Internal_26 extends Script {
	private void eval(final InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		if (context.getWizardContext() != null) {
			new Thread() {
				public void run() {
					try {
						Thread.sleep(500);
					} catch (Exception e) {

					}

					// The button is changed through invokeLater because Swing components belong to
					// the event dispatch thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							context.getWizardContext().setNextButtonEnabled(true);
						}
					});
				}
			}.start();
		}
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
