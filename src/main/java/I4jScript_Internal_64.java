/*
 * Waits 500 ms on a background thread, then enables the wizard's Next button through the Swing
 * event thread. It does nothing when there is no wizard context.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.SwingUtilities;

public class I4jScript_Internal_64
extends Script
{
	private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment)
			throws Exception {
		if (context.getWizardContext() != null) {
			new Thread() {
				public void run() {
					// Wait, enable next button.
					try {
						// If the sleep is interrupted, the exception is swallowed and Next is
						// enabled at once.
						Thread.sleep(500);
					} catch (Exception e) {
					}
					// The button change is queued on the event thread rather than made from the
					// worker thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							context.getWizardContext().setNextButtonEnabled(true);
						}
					});
				}
			}.start();
		}
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		eval( (InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2] );
		return( null );
	}
}
