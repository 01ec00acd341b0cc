/*
 * Restyles the wizard's forward button as a bold agree button. On the first run only, it also adds
 * a customize checkbox ahead of the button and a listener that focuses the button whenever the
 * screen envelope is shown. The button is read from StandardScreen's private btnForward field by
 * reflection on the ScreenEnvelope that InstallUtil supplies. Each click on the checkbox writes
 * CUSTOMIZE_INSTALL into the context as a Boolean, and any Throwable raised here is passed to
 * InstallUtil.showException.
 */
import com.install4j.api.Util;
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

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;

public class I4jScript_Internal_7 extends Script {

	private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment form) throws Exception {
		// Runs before the try, so Cancel stays hidden even when the reflection below fails.
		context.getWizardContext().setCancelButtonVisible(false);
		
		try {
			ScreenEnvelope se = InstallUtil.getScreenEnvelope(context);
			Field btnForwardField = StandardScreen.class.getDeclaredField("btnForward");
			btnForwardField.setAccessible(true);
			final JButton forwardButton = (JButton)btnForwardField.get(se);
			
			
			// Clearing the fixed sizes lets the button take the size that its new text and bold
			// font need.
			forwardButton.setPreferredSize(null);
			forwardButton.setMinimumSize(null);
			forwardButton.setMaximumSize(null);
			forwardButton.setText(context.getMessage("welcome.agree")); 
			forwardButton.setFont(new Font(forwardButton.getFont().getName(), Font.BOLD, forwardButton.getFont().getSize()));
	

			// The flag stops a second focus listener and checkbox being added when the screen is
			// shown again, such as after going back.
			if (!context.getBooleanVariable("CUST_INST_COMP_REND")) {
				se.addComponentListener(new ComponentAdapter() {
					public void componentShown(ComponentEvent e) {
						forwardButton.requestFocusInWindow();
						forwardButton.requestFocus();
					}
				});
				// Expects the button's grandparent to be a Box; any other container makes this
				// cast throw into the catch below.
				Box iconBox = (Box)forwardButton.getParent().getParent();
				final JCheckBox checkbox = new JCheckBox(context.getMessage("welcome.customize"));
				// The font is one point smaller on Windows and four smaller elsewhere, so a
				// 12-point font becomes 11 or 8.
				checkbox.setFont(new Font(checkbox.getFont().getName(), Font.PLAIN, checkbox.getFont().getSize() - (Util.isWindows()?1:4)));
				checkbox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						context.setVariable("CUSTOMIZE_INSTALL", checkbox.isSelected()?Boolean.TRUE:Boolean.FALSE);
					}
				});
				// Index 0 puts the checkbox ahead of the children the box already holds.
				iconBox.add(checkbox, 0);
				context.setVariable("CUST_INST_COMP_REND", new Boolean(true));
			}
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
