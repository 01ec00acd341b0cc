/*
 * Sets up the offer screen on Windows in the US with a licence file and three components. Two
 * tests run its scripts: one accepts with Next and the box ticked, one declines without Next. The
 * third test switches locale, platform and registry one at a time, and each switch must make
 * isOfferAllowed refuse.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

public class
BingOfferTest
	extends InstallerTestSupport
{
	private final BingOfferScreen				screen = new BingOfferScreen();
	private final HTMLEulaComponent				licence = new HTMLEulaComponent();
	private final CheckboxWithUrlTextComponent	accept = new CheckboxWithUrlTextComponent();
	private final CheckboxComponent				search = new CheckboxComponent();

	@Before
	public void
	windowsInTheUs()
		throws Exception
	{
		playOs( "Windows 7" );
		// isInCountry reads the default locale, so US makes "us" match.
		Locale.setDefault( Locale.US );

		File	eula = temp.newFile( "eula.html" );

		Files.write( eula.toPath(), "<html><body>Bing licence terms</body></html>".getBytes( "UTF-8" ));

		screen.setEulaFile( new ExternalFile( eula.getPath()));
		accept.setVariableName( "BING_ACCEPTED" );
		accept.setCheckboxText( "Install the <a href=\"http://toolbar.example/\">toolbar</a>" );
		search.setVariableName( "BING_DEFAULT_SEARCH" );
		screen.addFormComponent( "4282", licence );
		screen.addFormComponent( "4283", accept );
		screen.addFormComponent( "4954", search );

		// Both variables start ticked, as if the user had left the boxes on.
		context.setVariable( "BING_ACCEPTED", Boolean.TRUE );
		context.setVariable( "BING_DEFAULT_SEARCH", Boolean.TRUE );
		// Set last, after the components are added. setInstallerContext registers the screen under
		// SCREEN_ID, which the first test checks.
		screen.setInstallerContext( context );
	}

	@Test
	public void
	offerAcceptedWithNextAndTickedBox()
		throws Exception
	{
		assertSame( screen, context.getVariable( BingOfferScreen.SCREEN_ID ));
		assertEquals( Boolean.TRUE, run( 24, context, screen ));

		show( screen );
		run( 25, context, screen, screen );

		JButton	forward = forwardButton();

		// After script 25 the forward button is disabled and bold; script 26 enables it again.
		assertFalse( forward.isEnabled());
		assertTrue( forward.getFont().isBold());

		run( 26, context, screen, screen );
		settle();

		assertTrue( forward.isEnabled());

		run( 29, context, licence, screen );

		// The licence component's center is a scroll pane, and its view is the text pane holding
		// the file's HTML.
		JTextComponent	pane = (JTextComponent)((JScrollPane)licence.getCenterComponent()).getViewport().getView();

		assertTrue( pane.getDocument().getText( 0, pane.getDocument().getLength()).contains( "Bing licence terms" ));

		run( 30, context, accept, screen, accept );

		// Unticking the accept box disables the search box, and ticking it again enables it.
		accept.getCheckBox().doClick();

		assertFalse( search.getCenterComponent().isEnabled());

		accept.getCheckBox().doClick();

		assertTrue( search.getCenterComponent().isEnabled());

		forward.doClick();

		assertEquals( Boolean.TRUE, run( 27, context, null ));
		// Accepting with default search kept logs the combined event, TOOLBAR_ACCEPTED:BING_DS.
		assertTrue( log().contains( "TOOLBAR_ACCEPTED:BING_DS" ));
		assertEquals( Boolean.TRUE, run( 28, context, null ));
		assertFalse( accept.getCenterComponent().isVisible());
		assertEquals( 1, context.getPercentCompleted());
	}

	@Test
	public void
	offerDeclinedWithoutNext()
		throws Exception
	{
		show( screen );
		run( 25, context, screen, screen );
		// Running the decision script without pressing Next logs a decline, and the accept box
		// ends up disabled.
		run( 27, context, null );

		assertTrue( log().contains( "TOOLBAR_DECLINED:BING" ));
		assertEquals( Boolean.FALSE, run( 28, context, null ));
		assertFalse( accept.getCheckBox().isEnabled());
	}

	@Test
	public void
	offerRefusedOutsideTheUsOffWindowsAndBesideOtherToolbars()
		throws Exception
	{
		// Each condition is broken in turn while the others hold: locale, then platform, then an
		// MSN toolbar Version value.
		Locale.setDefault( Locale.GERMANY );

		assertFalse( BingOfferScreen.isOfferAllowed( context ));

		Locale.setDefault( Locale.US );
		playOs( "Mac OS X" );

		assertFalse( BingOfferScreen.isOfferAllowed( context ));

		playOs( "Windows 7" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\Toolbar", "Version", "6.0" );

		assertFalse( BingOfferScreen.isOfferAllowed( context ));

		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\Toolbar", "Version", null );
		// Clearing the MSN value and installing the Ask toolbar as in AskCheckTest makes the
		// Internet Explorer detector true, which also refuses the offer.
		installAskToolbar( temp.getRoot(), true );

		assertFalse( BingOfferScreen.isOfferAllowed( context ));
	}
}
