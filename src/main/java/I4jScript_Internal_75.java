/*
 * Turns the forward button into a bold Accept button, disables Next, and on the first run adds a
 * Decline button ahead of it, stored as the envelope's declineButton client property. Accept sets
 * the accept-clicked context variable to true and disables Decline. Decline calls goForward on the
 * context instead. Reflection on StandardScreen's private btnForward field supplies the button,
 * and any Throwable goes to InstallUtil.showException.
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

public class I4jScript_Internal_75 extends Script {

	private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment form) throws Exception {
		try {
		
			if (context.getWizardContext() != null) {
				context.getWizardContext().setNextButtonEnabled(false);
			}
	
			
			ScreenEnvelope se = InstallUtil.getScreenEnvelope(context);
			Field btnForwardField = StandardScreen.class.getDeclaredField("btnForward");
			btnForwardField.setAccessible(true);
			final JButton forwardButton = (JButton)btnForwardField.get(se);
	
	
			
			forwardButton.setText("Accept");
			forwardButton.setPreferredSize(null);
			forwardButton.setMinimumSize(null);
			forwardButton.setMaximumSize(null);
			forwardButton.setFont(new Font(forwardButton.getFont().getName(), Font.BOLD, forwardButton.getFont().getSize()));
			// Reset on every run, before the early return, so an earlier acceptance is cleared
			// when the screen is shown again.
			context.setVariable("TUNEUP_ACCEPT_BUTTON_CLICKED", new Boolean(false));
			// Going back and returning runs this again on the same envelope: its Decline button and
			// listeners stay, and Decline is enabled again.
			JButton shownDecline = (JButton) se.getClientProperty("declineButton");
			if (shownDecline != null) {
				shownDecline.setEnabled(true);
				return;
			}
			final JButton declineButton =  new JButton("Decline");
			declineButton.setVisible(true);
			forwardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					// An unset action command defaults to the button text, so this branch fires
					// only while the text reads Accept.
					if (e.getActionCommand().equals("Accept")) {
						context.setVariable("TUNEUP_ACCEPT_BUTTON_CLICKED", new Boolean(true));
						declineButton.setEnabled(false);
					}
				}
			});
			declineButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					// Moves forward without touching the accept variable, so it stays false and
					// the later action logs a decline.
					context.goForward(99, true, true);
				}
			});

			forwardButton.getParent().add(declineButton, 0);
			se.putClientProperty("declineButton", declineButton);
			
	
			// Only the first run reaches this point, because later runs return early above, so
			// focus listeners do not pile up.
			se.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					forwardButton.requestFocusInWindow();
					forwardButton.requestFocus();
				}
			});
			InstallUtil.setWizardColors(se);
		} catch (Throwable e) {
			InstallUtil.showException(e);
		}
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
