// Stand-in for install4j's com.install4j.runtime.beans.screens.SystemScreen: the installation screen,
// a panel whose first child is the progress display.
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class
SystemScreen
	implements InstallerScreen
{
	private final JPanel	panel = new JPanel( new BorderLayout());

	public
	SystemScreen()
	{
		panel.add( new ProgressDisplay(), BorderLayout.CENTER );
	}

	public JComponent
	createComponent()
	{
		return( panel );
	}
}
