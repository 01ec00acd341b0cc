// Stand-in for install4j's com.install4j.runtime.installer.frontend.components.ProgressDisplay: a
// status line over a progress bar.
package com.install4j.runtime.installer.frontend.components;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class
ProgressDisplay
	extends JPanel
{
	public
	ProgressDisplay()
	{
		setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ));
		add( new JLabel( "Installing" ));
		add( new JProgressBar());
	}
}
