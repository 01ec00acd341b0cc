/*
 * Tests ConduitOfferScreen.computeOfferAllowed and the numbered scripts around its screen. Each
 * test sets the OS name, the default locale, registry values and browser profile folders under a
 * temp home, then checks the returned flag, the per-browser install variables written into the
 * context, and the event names printed to standard output, which log() reads. The last test drives
 * the screen through its scripts in wizard order: decide, show, open the licence and accept box,
 * toggle the box, press forward, then run the later condition and layout scripts.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.windows.RegistryRoot;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

import java.io.File;
import java.util.Locale;

import javax.swing.JCheckBox;

import org.junit.Before;
import org.junit.Test;

public class
ConduitOfferTest
	extends InstallerTestSupport
{
	/**
	 * Registry key under HKEY_LOCAL_MACHINE whose Version value the second test writes; the Brand
	 * value under InstallManager then decides the result: msn lets the offer pass, VUZ makes it
	 * fail.
	 */
	private static final String	MSN = "SOFTWARE\\Microsoft\\MSN\\Toolbar";

	private File	profiles;

	@Before
	public void
	windowsInTheUs()
		throws Exception
	{
		playOs( "Windows 7" );
		Locale.setDefault( Locale.US );
		System.setProperty( "user.home", temp.getRoot().getPath());

		// TemporaryFolder creates every missing folder along the path; tests add profile folders
		// such as abc.default below it.
		profiles = temp.newFolder( "AppData", "Roaming", "Mozilla", "Firefox", "Profiles" );
	}

	private boolean
	decide()
	{
		// Every decision prints its trace to System.out, which is the captured buffer, so tests
		// can look for event names in log().
		return( ConduitOfferScreen.computeOfferAllowed( context, true, System.out ));
	}

	@Test
	public void
	offerGivesWayToBingInTheUsUnlessDebugged()
		throws Exception
	{
		// Under the US locale with no debug variable the offer is refused; once DEBUG_CONDUIT_US
		// is set it is allowed and both browser install variables become true.
		assertFalse( decide());

		context.setCompilerVariable( "DEBUG_CONDUIT_US", "true" );

		assertTrue( decide());
		assertTrue( context.getBooleanVariable( "CONDUIT_FIREFOX_INSTALL" ));
		assertTrue( context.getBooleanVariable( "CONDUIT_IE_INSTALL" ));
	}

	@Test
	public void
	offerAfterRefusedBingSkipsBrowsersThatHaveTheToolbar()
		throws Exception
	{
		// An extension folder named by newFirefoxExtensionId in profile abc.default makes the
		// decision skip that browser: CONDUIT_FIREFOX_INSTALL stays unset (null, not false) while
		// CONDUIT_IE_INSTALL is true.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, MSN, "Version", "6.0" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\InstallManager", "Brand", "msn" );
		new File( profiles, "abc.default/extensions/" + ConduitOfferScreen.newFirefoxExtensionId ).mkdirs();

		assertTrue( decide());
		assertNull( context.getVariable( "CONDUIT_FIREFOX_INSTALL" ));
		assertTrue( context.getBooleanVariable( "CONDUIT_IE_INSTALL" ));
		assertTrue( log().contains( "BING_TO_CONDUIT_ATTEMPT" ));
		assertTrue( log().contains( "BING_TO_CONDUIT_PASS" ));

		// setRegistry recorded the earlier writes, so overwriting the same key here is also undone
		// by restore.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\InstallManager", "Brand", "VUZ" );

		assertFalse( decide());
		assertTrue( log().contains( "BING_TO_CONDUIT_FAIL_VUZE_BING" ));
	}

	@Test
	public void
	askToolbarInBothBrowsersPreventsTheOffer()
		throws Exception
	{
		// Under the German locale the profile from installAskToolbar, listed in extensions.ini,
		// refuses the offer, sets CONDUIT_FIREFOX_INSTALL to false rather than leaving it unset,
		// and logs ASK_PREVENTS_CONDUIT.
		Locale.setDefault( Locale.GERMANY );
		installAskToolbar( temp.newFolder( "AppData", "Roaming", "Mozilla", "Firefox", "Profiles", "abc.default" ), true );

		assertFalse( decide());
		assertFalse( context.getBooleanVariable( "CONDUIT_FIREFOX_INSTALL" ));
		assertTrue( log().contains( "ASK_PREVENTS_CONDUIT" ));
	}

	@Test
	public void
	offerOnlyOnCompatibleSystemsUnlessDebugged()
		throws Exception
	{
		Locale.setDefault( Locale.GERMANY );
		// Windows 2003 and Linux are refused until DEBUG_TOOLBAR is set; the Mac OS X call passes
		// a null context and false, and still returns true with a profile under
		// Library/Application Support.
		playOs( "Windows 2003" );

		assertFalse( decide());

		playOs( "Linux" );

		assertFalse( decide());

		context.setCompilerVariable( "DEBUG_TOOLBAR", "true" );

		assertTrue( decide());

		playOs( "Mac OS X" );
		temp.newFolder( "Library", "Application Support", "Firefox", "Profiles", "abc.default" );

		assertTrue( ConduitOfferScreen.computeOfferAllowed( null, false, System.out ));
	}

	@Test
	public void
	mainPrintsItsTrace()
	{
		Locale.setDefault( Locale.GERMANY );

		// main runs the decision with no arguments; with the Windows 7 default from windowsInTheUs
		// and the German locale the trace shows the locale check false, the OS compatible and a
		// true result.
		ConduitOfferScreen.main( new String[0] );

		assertTrue( log().contains( "isInBingCountry : false" ));
		assertTrue( log().contains( "Compatible OS" ));
		assertTrue( log().contains( "Result : true" ));
	}

	@Test
	public void
	offerAcceptedWithSearchAndStart()
		throws Exception
	{
		// The components are added under the ids 4708, 4838 and 4839 as given; their variables
		// start true, so the accept box is ticked when first shown.
		ConduitOfferScreen				screen = new ConduitOfferScreen();
		HTMLEulaComponent				licence = new HTMLEulaComponent();
		CheckboxWithUrlTextComponent	accept = new CheckboxWithUrlTextComponent();
		CheckboxComponent				search = new CheckboxComponent();
		CheckboxComponent				start = new CheckboxComponent();

		accept.setVariableName( "CONDUIT_ACCEPTED" );
		search.setVariableName( "CONDUIT_DEFAULT_SEARCH" );
		start.setVariableName( "CONDUIT_DEFAULT_START" );
		screen.addFormComponent( "licence", licence );
		screen.addFormComponent( "4708", accept );
		screen.addFormComponent( "4838", search );
		screen.addFormComponent( "4839", start );
		context.setVariable( "CONDUIT_ACCEPTED", Boolean.TRUE );
		context.setVariable( "CONDUIT_DEFAULT_SEARCH", Boolean.TRUE );
		context.setVariable( "CONDUIT_DEFAULT_START", Boolean.TRUE );
		screen.setInstallerContext( context );
		context.setCompilerVariable( "DEBUG_CONDUIT_US", "true" );
		// The decision is kept for the whole process, so without this reset an earlier test's
		// result would be reused by script 31.
		resetConduitDecision();

		// Script 31 takes the context and screen and returns true because DEBUG_CONDUIT_US allows
		// the offer.
		assertEquals( Boolean.TRUE, run( 31, context, screen ));

		show( screen );
		run( 32, context, screen, screen );
		run( 33, context, screen, screen );
		// Scripts 32 and 33 leave work on the event thread; settle lets it finish before the
		// forward button is checked.
		settle();

		assertTrue( forwardButton().isEnabled());

		context.setCompilerVariable( "SHOW_CONDUIT_POPUP", "true" );
		// With SHOW_CONDUIT_POPUP true, script 36 gives the licence pane a preferred height of
		// 200.
		run( 36, context, licence, screen );

		assertEquals( 200, licence.getCenterComponent().getPreferredSize().height );

		run( 37, context, accept, screen, accept );
		// The box starts ticked, so this first click unticks it and both option boxes become
		// disabled; the second click ticks it and enables them again.
		accept.getCheckBox().doClick();

		assertFalse( search.getCenterComponent().isEnabled() || start.getCenterComponent().isEnabled());

		accept.getCheckBox().doClick();

		assertTrue( search.getCenterComponent().isEnabled() && start.getCenterComponent().isEnabled());

		forwardButton().doClick();

		// After forward, script 34 logs TOOLBAR_ACCEPTED with the search and start choices, which
		// match the three true variables.
		assertEquals( Boolean.TRUE, run( 34, context, null ));
		assertTrue( log().contains( "TOOLBAR_ACCEPTED:CONDUIT_SEARCH_START" ));
		assertEquals( Boolean.TRUE, run( 35, context, null ));
		// Script 39 is false while SHOW_CONDUIT_POPUP is true, and script 41 is true once it is
		// false.
		assertEquals( Boolean.FALSE, run( 39, context, search, screen, search.getConfigurationObject()));

		context.setCompilerVariable( "SHOW_CONDUIT_POPUP", "false" );

		assertEquals( Boolean.TRUE, run( 41, context, search, screen, search.getConfigurationObject()));

		playOs( "Mac OS X" );
		// On Mac OS X script 38 sets the search checkbox font to 11 points.
		run( 38, context, search, screen, search.getConfigurationObject());

		assertEquals( 11, ((JCheckBox)search.getConfigurationObject()).getFont().getSize());
	}
}
