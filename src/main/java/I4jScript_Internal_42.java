/*
 * Reworks an installer progress screen while it runs. Outside unattended mode, it first reads a
 * field declared on StandardScreen through reflection to get the envelope's next button, and
 * enables it. It then reads the SystemScreen panel field and takes the progress display from it.
 * Next it builds a GridBag panel with a logo and three localized heading and description pairs.
 * Finally it refills the panel with that content, with the progress display kept below it. Each
 * step has its own catch block that discards errors, so a failure ends that step without any
 * report.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.screens.SystemScreen;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class
I4jScript_Internal_42
  extends Script
{
	private void eval(InstallerContext context, InstallerScreen screen) throws Exception {
		// Unattended mode returns before any Swing component is touched.
		if (context.isUnattended())
			return;
		try {
			ScreenEnvelope envelope = InstallUtil.getScreenEnvelope(context);
			// enable the next button
			Field btnForwardField = StandardScreen.class
					.getDeclaredField("btnForward");
			// setAccessible allows reading a field that may not be public. getDeclaredField finds
			// only fields declared directly on StandardScreen.
			btnForwardField.setAccessible(true);
			// The field is read from the envelope object, so get throws if the envelope is not a
			// StandardScreen, and the catch then skips this step.
			JButton nextButton = (JButton) btnForwardField.get(envelope);
			nextButton.setEnabled(true);
		} catch (Exception e) {

		}
		
		try {

			// The envelope is fetched again because the first block's variable is out of scope
			// here. It is needed at the end for setWizardColors.
			ScreenEnvelope envelope = InstallUtil.getScreenEnvelope(context);
			

			Field panelField = SystemScreen.class.getDeclaredField("panel");
			panelField.setAccessible(true);

			// The field is declared on SystemScreen but read from the screen argument.
			JPanel panel = (JPanel) panelField.get(screen);

			// This takes the panel's first child to be the progress display. If it is another
			// type, the cast throws and the rework stops before the panel is cleared.
			ProgressDisplay displayPanel = (ProgressDisplay) panel
			.getComponents()[0];

			JPanel center = new JPanel();
			center.setLayout(new GridBagLayout());
			// If this variable is unset, getPath throws and the outer catch ends the rework before
			// any existing component is removed.
			File logo = (File) context.getVariable("EXTF_vuze_logo_128x132.png");
			JLabel left_label = new JLabel( new ImageIcon( logo.getPath()));
			// The headings use InstallUtil.getAdjustedFont with BOLD and 8. Descriptions use PLAIN
			// and -2 on macOS, and the label's own font elsewhere.
			Font stdBold = InstallUtil.getAdjustedFont(left_label,Font.BOLD,8);  
			Font stdLight = Util.isMacOS() ? InstallUtil.getAdjustedFont(left_label,Font.PLAIN,-2) : left_label.getFont();  
			JLabel findHeading = new JLabel(context.getMessage("installation.find"));
			findHeading.setFont(stdBold);
			JLabel findDescription = new JLabel(context.getMessage("installation.find.text"));
			findDescription.setFont(stdLight);
			JLabel downloadHeading = new JLabel(context.getMessage("installation.download"));
			downloadHeading.setFont(stdBold);
			JLabel downloadDescription = new JLabel(context.getMessage("installation.download.text"));
			downloadDescription.setFont(stdLight);
			JLabel playHeading = new JLabel(context.getMessage("installation.play"));
			playHeading.setFont(stdBold);
			JLabel playDescription = new JLabel(context.getMessage("installation.play.text"));
			playDescription.setFont(stdLight);
			GridBagConstraints c = new GridBagConstraints();

			// The logo spans columns 2 to 3 and rows 1 to 7 and takes all spare space. Each label
			// then sits in column 4, one per row, in rows 1 to 6.
			c.anchor=GridBagConstraints.WEST;
			c.gridheight=7;c.gridwidth=2;c.gridx=2;c.gridy=1;c.weighty=1;c.weightx=1.0;
			c.insets = new Insets(0,30,10,0);
			center.add(left_label, c);
			c.gridwidth=1;c.gridheight=1;c.weightx=0.0;c.weighty=0.0;
			// Headings get 5 below and descriptions 30 below to separate the three pairs. Only the
			// first heading has a top inset of 20, and the last description has no right inset.
			c.gridx+=2;c.insets = new Insets(20,0,5,20);center.add(findHeading, c);c.gridy++;
			c.insets = new Insets(0,0,30,20);center.add(findDescription, c);c.gridy++;
			c.insets = new Insets(0,0,5,20);center.add(downloadHeading, c);c.gridy++;
			c.insets = new Insets(0,0,30,20);center.add(downloadDescription, c);c.gridy++;
			c.insets = new Insets(0,0,5,20);center.add(playHeading, c);c.gridy++;
			c.insets = new Insets(0,0,30,0);center.add(playDescription, c);

			// The display's first child is removed and the panel cleared only after the new
			// content has been built, and the progress display is placed back at SOUTH.
			displayPanel.remove(0);
			// removeAll also detaches displayPanel, so it has to be held in a local variable
			// before this call to be added back.
			panel.removeAll();
			panel.setLayout(new BorderLayout());
			panel.add(center, BorderLayout.CENTER);
			panel.add(displayPanel, BorderLayout.SOUTH);

			InstallUtil.setWizardColors(envelope);
		}

		catch ( Throwable e) {
		}
	}

	protected Object
	evaluate( Object[] objects)

	throws Exception
	{
		eval(
			(InstallerContext)objects[0],
			(InstallerScreen)objects[1] );

		return null;
	}
}
