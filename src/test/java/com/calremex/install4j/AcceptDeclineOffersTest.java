/*
 * Drives four offer screens through one shared routine. Each screen is registered, shown and given
 * its scripts, first_script through first_script+3. It is then accepted or declined with the
 * wizard buttons, and the decision script's log event is checked. The tests then check scripts of
 * their own further on in each block. The last test makes every allowed check refuse, using
 * registry values and a change of operating system. It then makes each first script return false
 * by way of DISABLE_OFFERS.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.beans.screens.FormScreen;

import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import org.junit.Before;
import org.junit.Test;

/**
 * The Xobni, Symantec, WeFi and TuneUp offers: Accept and Decline buttons, then a decision action.
 */
public class
AcceptDeclineOffersTest
	extends InstallerTestSupport
{
	private static final String	OUTLOOK = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\OUTLOOK.EXE";

	/**
	 * Every test starts on Windows, because each allowed check needs it.
	 */
	@Before
	public void
	windows()
	{
		playOs( "Windows 7" );
	}

	private void
	offer(
		FormScreen	screen,
		int			first_script,
		boolean		accept,
		String		event )

		throws Exception
	{
		screen.setInstallerContext( context );

		// The screen's first script must return TRUE, allowing the screen, before it is shown.
		assertEquals( Boolean.TRUE, run( first_script, context, screen ));

		show( screen );
		run( first_script + 1, context, screen, screen );
		run( first_script + 2, context, screen, screen );
		settle();

		JButton			forward = forwardButton();
		AbstractButton	decline = findButton( "Decline" );

		// The forward button must read Accept and be enabled. Decline must be the first child of
		// the same parent, placed before it.
		assertEquals( "Accept", forward.getText());
		assertTrue( forward.isEnabled());
		assertSame( decline, forward.getParent().getComponent( 0 ));

		( accept ? forward : decline ).doClick();

		// Accepting must leave "goForward 99" out of the log, and declining must log it. With
		// accept true, the equality needs contains(...) == false, which is true.
		assertEquals( accept, log().contains( "goForward 99" ) == false );
		assertEquals( Boolean.TRUE, run( first_script + 3, context, null ));
		assertTrue( log().contains( event ));
		// After the decision, percent completed must be 1.
		assertEquals( 1, context.getPercentCompleted());

		// Counts are taken now to show that rerunning the screen script adds nothing.
		int		buttons = forward.getParent().getComponentCount();
		int		listeners = forward.getActionListeners().length;

			// going back and returning runs the screen script again on the same envelope

		run( first_script + 1, context, screen, screen );

		// Returning to the screen must not add a second Decline button or another listener to
		// Accept, and Decline must stay enabled.
		assertEquals( buttons, forward.getParent().getComponentCount());
		assertEquals( listeners, forward.getActionListeners().length );
		assertTrue( decline.isEnabled());
	}

	@Test
	public void
	xobniAcceptedWithItsBoxTicked()
		throws Exception
	{
		// The App Paths value makes isXobniOfferAllowed pass its mail-client check.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, OUTLOOK, "", "C:\\Office\\OUTLOOK.EXE" );

		XobniOfferScreen				screen = new XobniOfferScreen();
		CheckboxWithUrlTextComponent	box = new CheckboxWithUrlTextComponent();

		box.setVariableName( "INSTALL_XOBNI_CHECKBOX" );
		screen.addFormComponent( "2751", box );
		screen.setXobniImageWindows( new ExternalFile( "vuze_logo_128x132.png" ));
		// The box's variable is ticked beforehand, so accepting yields XOBNI_ACCEPTED.
		context.setVariable( "INSTALL_XOBNI_CHECKBOX", Boolean.TRUE );

		offer( screen, 54, true, "XOBNI_ACCEPTED" );

		assertEquals( Boolean.TRUE, run( 59, context, null ));
		// Once script 59 returns TRUE, the box's own center component is hidden.
		assertFalse( box.getCenterComponent().isVisible());

		JLabel	image = new JLabel();

		run( 60, context, box, screen, image );
		run( 61, context, box, screen, box );

		assertNotNull( image.getIcon());
		// Script 61 must give the box a bold font of size 13 in its existing family.
		assertEquals( new Font( box.getFont().getName(), Font.BOLD, 13 ), box.getFont());
	}

	@Test
	public void
	xobniDeclinedWhenItsBoxIsClear()
		throws Exception
	{
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, OUTLOOK, "", "C:\\Office\\OUTLOOK.EXE" );

		XobniOfferScreen	screen = new XobniOfferScreen();

		screen.addFormComponent( "2751", new CheckboxWithUrlTextComponent());

		// Accept is pressed, yet with the box's variable never set, the decision still comes out
		// declined.
		offer( screen, 54, true, "XOBNI_DECLINED" );

		assertEquals( Boolean.FALSE, run( 59, context, null ));
	}

	@Test
	public void
	symantecDeclined()
		throws Exception
	{
		SymantecOfferScreen	screen = new SymantecOfferScreen();

		screen.addFormComponent( "3968", new CheckboxWithUrlTextComponent());

		offer( screen, 62, false, "SYMANTEC_DECLINED" );

		assertEquals( Boolean.FALSE, run( 67, context, null ));
	}

	@Test
	public void
	wefiAccepted()
		throws Exception
	{
		WefiOfferScreen	screen = new WefiOfferScreen();

		// A plain CheckboxComponent also works here, without the HTML label.
		screen.addFormComponent( "3053", new CheckboxComponent());

		offer( screen, 68, true, "WEFI_ACCEPTED" );

		assertEquals( Boolean.TRUE, run( 73, context, null ));
	}

	@Test
	public void
	tuneupDeclinedWithItsImageAndLicenceLink()
		throws Exception
	{
		TuneUpOfferScreen	screen = new TuneUpOfferScreen();
		CheckboxComponent	box = new CheckboxComponent();

		screen.addFormComponent( "3046", box );
		screen.setTuneupImageWindows( new ExternalFile( "vuze_logo_128x132.png" ));
		screen.setTuneupLicense( new ExternalFile( "vuze_logo_128x132.png" ));

		offer( screen, 74, false, "TUNEUP_DECLINED" );

		assertEquals( Boolean.FALSE, run( 79, context, null ));

		JLabel		image = new JLabel();
		JTextPane	link = new JTextPane();

		link.setContentType( "text/html" );
		run( 80, context, box, screen, image );
		run( 81, context, box, screen, link );

		assertNotNull( image.getIcon());
		// The link script must produce an anchor whose href ends in the licence file's external
		// path and whose text starts with TuneUp.
		assertTrue( link.getText().contains( "external/vuze_logo_128x132.png\">TuneUp" ));
	}

	@Test
	public void
	offersRefusedWhenTheirProductRulesThemOut()
		throws Exception
	{
		// Even on Windows, with no mail-client entry this offer is refused.
		assertFalse( XobniOfferScreen.isXobniOfferAllowed( context ));

		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, OUTLOOK, "", "C:\\Office\\OUTLOOK.EXE" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Xobni", "Version", "1.9" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Symantec", "Version", "19" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\WeFi", "Version", "3" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\TuneUp\\Utilities", "Version", "2011" );

		assertFalse( XobniOfferScreen.isXobniOfferAllowed( context ));
		assertFalse( SymantecOfferScreen.isSymantecOfferAllowed( context ));
		assertFalse( WefiOfferScreen.isWefiOfferAllowed( context ));
		assertFalse( TuneUpOfferScreen.isTuneupOfferAllowed( context ));

		// On Mac the three Windows-only checks refuse before reading the registry.
		playOs( "Mac OS X" );

		assertFalse( SymantecOfferScreen.isSymantecOfferAllowed( context ));
		assertFalse( WefiOfferScreen.isWefiOfferAllowed( context ));
		assertFalse( TuneUpOfferScreen.isTuneupOfferAllowed( context ));

		playOs( "Windows 7" );
		// With this compiler variable set, all four first scripts, 54, 62, 68 and 74, return
		// FALSE.
		context.setCompilerVariable( "DISABLE_OFFERS", "true" );

		for ( int script : new int[]{ 54, 62, 68, 74 }){

			assertEquals( Boolean.FALSE, run( script, context, null ));
		}
	}
}
