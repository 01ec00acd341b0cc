/*
 * Turns the wizard's forward button into a bold Accept button and adds a Decline button beside it,
 * with both labels taken from the context's messages. It reaches the button through the private
 * btnForward field of StandardScreen and resets SYMANTEC_ACCEPT_BUTTON_CLICKED to false. Accept
 * sets the flag true and disables Decline, while Decline moves the wizard forward without setting
 * it. I4jScript_Internal_65 reads the flag later. Errors are caught and shown through
 * InstallUtil.showException.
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

public class I4jScript_Internal_63
extends Script
{
	private void eval(final InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception 
	{
		try {
			if (context.getWizardContext() != null) {
				// Next is disabled here, and the delayed-enable scripts in this document enable it
				// again.
				context.getWizardContext().setNextButtonEnabled(false);
			}
	
			ScreenEnvelope ss = InstallUtil.getScreenEnvelope(context);
			Field btnForwardField = StandardScreen.class.getDeclaredField("btnForward");
			btnForwardField.setAccessible(true);
			// The reflective get throws unless the envelope is a StandardScreen, and that lands in
			// the catch block below.
			final JButton btnAccept = (JButton) btnForwardField.get(ss);
			btnAccept.setText( context.getMessage("button.accept") );		
			// Null size hints let the layout resize the button for its new label and bold font.
			btnAccept.setPreferredSize(null);
			btnAccept.setMinimumSize(null);
			btnAccept.setMaximumSize(null);
			btnAccept.setFont( new Font( btnAccept.getFont().getName(), Font.BOLD, btnAccept.getFont().getSize()));
			// Reset before the revisit check, so each visit starts unaccepted.
			context.setVariable("SYMANTEC_ACCEPT_BUTTON_CLICKED", new Boolean(false));
			// Going back and returning runs this again on the same envelope: its Decline button and
			// listeners stay, and Decline is enabled again.
			JButton shownDecline = (JButton) ss.getClientProperty("declineButton");
			if (shownDecline != null) {
				shownDecline.setEnabled(true);
				return;
			}
			final JButton btnDecline = new JButton(context.getMessage("button.decline"));
			btnDecline.setVisible(true);
			
			btnAccept.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					context.setVariable("SYMANTEC_ACCEPT_BUTTON_CLICKED", new Boolean(true));
					btnDecline.setEnabled(false);
				}
			});
			
			btnDecline.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					context.goForward(99, true, true);
				}
			});
			
			// Decline goes in at index 0 of the button's parent. The client property is set after
			// it so a later run sees it.
			btnAccept.getParent().add(btnDecline, 0);
			ss.putClientProperty("declineButton", btnDecline);
			ss.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					btnAccept.requestFocusInWindow();
					btnAccept.requestFocus();
				}
			});
			InstallUtil.setWizardColors(ss);
		} catch ( Throwable e ){
			
			InstallUtil.showException( e );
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
