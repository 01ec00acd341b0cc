// Stand-in for install4j's wizard window: a frame holding one ScreenEnvelope around a screen.
package com.install4j.runtime.installer.frontend;

import com.install4j.api.screens.Screen;

import javax.swing.JFrame;

public class
WizardWindow
	extends JFrame
{
	private final ScreenEnvelope	envelope;

	public
	WizardWindow(
		Screen		screen )
	{
		super( "Installer" );

		envelope = new ScreenEnvelope( screen.createComponent());

		setContentPane( envelope );
		setSize( 640, 480 );
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
	}

	public ScreenEnvelope
	getEnvelope()
	{
		return( envelope );
	}
}
