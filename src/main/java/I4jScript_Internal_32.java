/*
 * Prepares an offer screen so that a Next click can be detected. Next is disabled, Cancel hidden,
 * the wizard's forward button fetched by reflection and made bold, and CONDUIT_NEXT_BUTTON_CLICKED
 * reset to false. The first activation on an envelope also adds a listener that sets that flag on
 * click, adds a listener that focuses the button when shown, and applies wizard colors. The guard
 * is keyed on the envelope's listenersAdded property. Any Throwable is caught and shown.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.Field;

import javax.swing.JButton;

public class I4jScript_Internal_32 extends Script {
	private void eval(final InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		try {
			
			if(context.getWizardContext() != null) {
				context.getWizardContext().setNextButtonEnabled(false);
			}
			
			context.getWizardContext().setCancelButtonVisible(false);

			ScreenEnvelope screenEnvelope = InstallUtil
					.getScreenEnvelope(context);

			// the wizard's forward button is only reachable through reflection
			Field btnForwardField = StandardScreen.class
					.getDeclaredField("btnForward");
			btnForwardField.setAccessible(true);
			// Field.get throws IllegalArgumentException unless the envelope is a StandardScreen;
			// the catch below reports it.
			final JButton forwardButton = (JButton) btnForwardField
					.get(screenEnvelope);

			// Clearing the fixed sizes lets layout size the button from its bold text.
			forwardButton.setPreferredSize(null);
			forwardButton.setMinimumSize(null);
			forwardButton.setMaximumSize(null);
			forwardButton.setFont(new Font(forwardButton.getFont().getName(), Font.BOLD, forwardButton.getFont().getSize()));
			// Reset on every activation, so the flag reflects only a click made since this screen
			// was last shown.
			context.setVariable("CONDUIT_NEXT_BUTTON_CLICKED",
					new Boolean(false));
			// Going back and returning runs this again on the same envelope, whose listeners stay.
			if (screenEnvelope.getClientProperty("listenersAdded") != null) {
				// Repeat visits stop here, which also skips setWizardColors.
				return;
			}
			screenEnvelope.putClientProperty("listenersAdded", Boolean.TRUE);
			forwardButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					context.setVariable("CONDUIT_NEXT_BUTTON_CLICKED",
							new Boolean(true));
				}
			});

			screenEnvelope.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					forwardButton.requestFocusInWindow();
					forwardButton.requestFocus();
				}
			});

			InstallUtil.setWizardColors(screenEnvelope);			
		}
		catch(Throwable e) {
			InstallUtil.showException(e);
		}
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
