// Stand-in for install4j's com.install4j.runtime.installer.frontend.ScreenEnvelope: the standard
// screen that wraps the screen shown in the wizard window.
package com.install4j.runtime.installer.frontend;

import com.install4j.runtime.wizard.StandardScreen;

import javax.swing.JComponent;

public class
ScreenEnvelope
	extends StandardScreen
{
	public
	ScreenEnvelope(
		JComponent	content )
	{
		super( content );
	}
}
