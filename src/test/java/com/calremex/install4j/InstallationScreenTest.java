/*
 * Tests the installation screen scripts. Script 42, run on a shown SystemScreen, enables the
 * forward button and fills its panel: a progress display at the south and seven labels in the
 * center, an icon first and then headings with their text. Script 43 sends the close request to a
 * client played on a loopback port and sets progress to 5; when unattended it returns within two
 * seconds and leaves progress at 0.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.runtime.beans.screens.SystemScreen;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class
InstallationScreenTest
	extends InstallerTestSupport
{
	@Test
	public void
	installationScreenShowsLogoHeadingsAndProgress()
		throws Exception
	{
		SystemScreen	screen = new SystemScreen();
		JPanel			panel = (JPanel)screen.createComponent();

		show( screen );
		// Disabled first so the next assertion shows that script 42 turned it on.
		forwardButton().setEnabled( false );

		run( 42, context, screen );

		assertTrue( forwardButton().isEnabled());

		BorderLayout	layout = (BorderLayout)panel.getLayout();
		Container		center = (Container)layout.getLayoutComponent( BorderLayout.CENTER );

		assertTrue( layout.getLayoutComponent( BorderLayout.SOUTH ) instanceof ProgressDisplay );
		assertEquals( 7, center.getComponentCount());
		assertNotNull(((JLabel)center.getComponent( 0 )).getIcon());

		StringBuilder	texts = new StringBuilder();

		// Each label's text is followed by |, so the checks match whole label texts in their
		// order.
		for ( Component label : center.getComponents()){

			texts.append(((JLabel)label).getText()).append( '|' );
		}

		assertTrue( texts.toString().contains( "|Find|Search for the content you want.|Download|" ));
		assertTrue( texts.toString().endsWith( "|Play|Enjoy it on your computer and your devices.|" ));
	}

	@Test
	public void
	runningClientIsAskedToClose()
		throws Exception
	{
		playOs( "Windows 7" );

		FutureTask<String>	request = playRunningClient( context );

		assertEquals( Boolean.TRUE, run( 43, context, null ));
		assertEquals( InstallUtil.CLIENT_CLOSE_REQUEST, request.get( 5, TimeUnit.SECONDS ));
		assertEquals( 5, context.getPercentCompleted());

		// The unattended run is timed and must take under 2000 ms.
		long	start = System.currentTimeMillis();

		context.setUnattended( true );
		context.setPercentCompleted( 0 );

		run( 43, context, null );

		assertTrue( System.currentTimeMillis() - start < 2000 );
		assertEquals( 0, context.getPercentCompleted());
	}
}
