// Stand-in for install4j's com.install4j.api.screens.Screen: what the wizard shows.
package com.install4j.api.screens;

import javax.swing.JComponent;

public interface
Screen
{
	public JComponent createComponent();
}
