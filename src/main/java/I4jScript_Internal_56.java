/*
 * After a 500 ms pause on a background thread, enables the wizard's Next button on the Swing event
 * thread. Nothing happens when there is no wizard context.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.SwingUtilities;

public class I4jScript_Internal_56
extends Script
{
	private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment)
			throws Exception {
		if (context.getWizardContext() != null) {
			new Thread() {
				public void run() {
					// Wait, enable next button.
					try {
						// An interrupted sleep is ignored, and Next is still enabled, only sooner.
						Thread.sleep(500);
					} catch (Exception e) {
					}
					// invokeLater moves the Swing change onto the event thread instead of making
					// it from this worker thread.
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
