/*
 * Shows a form screen in the wizard window, runs scripts 6 to 9 on it and checks the forward
 * button's text, font and enabled state, the white envelope, a single Customize check box even
 * after script 7 runs twice, and the variable and log line its click gives.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.runtime.beans.screens.FormScreen;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

public class
WelcomeScreenTest
	extends InstallerTestSupport
{
	@Test
	public void
	agreeButtonAndCustomizeBoxAddedOnce()
		throws Exception
	{
		FormScreen	screen = new FormScreen();

		screen.setInstallerContext( context );
		show( screen );

		assertEquals( Boolean.TRUE, run( 6, context, screen ));

		run( 7, context, screen, screen );
		run( 7, context, screen, screen );
		run( 8, context, screen, screen );

		JButton	forward = forwardButton();

		assertEquals( "Agree and Install", forward.getText());
		assertTrue( forward.getFont().isBold());
		assertEquals( Color.WHITE, window.getEnvelope().getBackground());

		// The forward button sits in the button panel, and that panel sits in the Box at the
		// bottom of the envelope.
		Box		box = (Box)forward.getParent().getParent();
		int		boxes = 0;

		for ( java.awt.Component c : box.getComponents()){

			if ( c instanceof JCheckBox ){

				boxes++;
			}
		}

		assertEquals( 1, boxes );

		// The Box starts with horizontal glue before the button panel, so the check box is at
		// index 0 only if it was inserted ahead of both.
		JCheckBox	customize = (JCheckBox)box.getComponent( 0 );

		assertEquals( "Customize the installation", customize.getText());

		customize.doClick();

		// getBooleanVariable is true only for Boolean.TRUE, so a String "true" in
		// CUSTOMIZE_INSTALL would fail here.
		assertTrue( context.getBooleanVariable( "CUSTOMIZE_INSTALL" ));
		assertTrue( log().contains( "INSTALL_STARTED" ));

		run( 9, context, null );

		assertFalse( forward.isEnabled());
	}

	@Test
	public void
	welcomeSkippedWhenUnattended()
		throws Exception
	{
		context.setUnattended( true );

		assertEquals( Boolean.FALSE, run( 6, context, new FormScreen()));
	}
}
