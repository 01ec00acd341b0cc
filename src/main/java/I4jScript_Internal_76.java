/*
 * Turns the Next button back on about 500 ms after the screen script runs, if a wizard context is
 * present; the Accept screen script disables it.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.SwingUtilities;

public class I4jScript_Internal_76 extends Script {

	private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment form) throws Exception {
		if (context.getWizardContext() != null) {
			new Thread() {
					public void run() {
						try {
							{
								// The delay runs on a new thread, so the screen script itself
								// returns without waiting; an interrupt ends the wait early.
								Thread.sleep(500);
							}
						} catch (Exception e) {
						}

						// The enable call is queued on the Swing event thread rather than made
						// from the delay thread.
						SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									context.getWizardContext().setNextButtonEnabled(true);
								}
							});
					}
				}.start();
		}
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
