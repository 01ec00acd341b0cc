/*
 * Checks which numbered scripts return TRUE or FALSE as the played operating system, the
 * DISABLE_OFFERS compiler variable and the unattended flag change, and which applicability lines
 * the offer checks write to the log. The steps of a test share one context, so each setting holds
 * for every later assertion in that test.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.windows.RegistryRoot;

import java.io.File;
import java.util.Locale;

import org.junit.Test;

public class
OfferGatingTest
	extends InstallerTestSupport
{
	@Test
	public void
	offersOnlyOnWindowsWhenAttendedAndEnabled()
		throws Exception
	{
		playOs( "Windows 7" );

		for ( int script : new int[]{ 3, 4, 5, 46 }){

			assertEquals( Boolean.TRUE, run( script, context, null ));
		}

		assertEquals( Boolean.FALSE, run( 50, context, null ));

		context.setCompilerVariable( "DISABLE_OFFERS", "true" );

		assertEquals( Boolean.FALSE, run( 3, context, null ));
		assertEquals( Boolean.FALSE, run( 4, context, null ));
		// Script 52 still returns TRUE with DISABLE_OFFERS set to true, so its result does not
		// rest on that variable here.
		assertEquals( Boolean.TRUE, run( 52, context ));

		context.setCompilerVariable( "DISABLE_OFFERS", "false" );
		// Unattended stays on to the end of the test, so the Linux and Mac OS X results below are
		// also taken unattended.
		context.setUnattended( true );

		assertEquals( Boolean.FALSE, run( 3, context, null ));
		assertEquals( Boolean.FALSE, run( 4, context, null ));

		playOs( "Linux" );

		assertEquals( Boolean.FALSE, run( 5, context, null ));
		assertEquals( Boolean.FALSE, run( 52, context ));

		playOs( "Mac OS X" );

		assertEquals( Boolean.TRUE, run( 52, context ));
	}

	@Test
	public void
	applicabilityOfEachOfferIsLogged()
		throws Exception
	{
		playOs( "Windows 7" );
		Locale.setDefault( Locale.GERMANY );
		// The Firefox profile folder made later under the temporary folder therefore lies inside
		// this home directory.
		System.setProperty( "user.home", temp.getRoot().getPath());
		resetConduitDecision();

		assertEquals( Boolean.FALSE, run( 52, context ));
		assertEquals( Boolean.TRUE, run( 51, context, null ));
		assertTrue( log().contains( "XOBNI_DOES_NOT_APPLY" ));
		assertTrue( log().contains( "SYMANTEC_DOES_APPLY" ));
		assertFalse( log().contains( "TOOLBAR_EXISTS" ));
		assertFalse( log().contains( "TUNEUP_DOES_NOT_APPLY" ));
		assertFalse( log().contains( "WEFI_DOES_NOT_APPLY" ));

		resetConduitDecision();
		new File( temp.newFolder( "AppData", "Roaming", "Mozilla", "Firefox", "Profiles", "abc.default" ), "extensions/" + ConduitOfferScreen.newFirefoxExtensionId ).mkdirs();
		// The ComID value {C0} names the CLSID key set next, whose default value (the empty name)
		// is the temporary root, a folder that exists.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Vuze_Remote\\toolbar", "ComID", "{C0}" );
		setRegistry( RegistryRoot.HKEY_CLASSES_ROOT, "CLSID\\{C0}\\InprocServer32", "", temp.getRoot().getPath());
		// With no Symantec key, script 51 logged SYMANTEC_DOES_APPLY; with Version 19 set, it must
		// log SYMANTEC_DOES_NOT_APPLY.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Symantec", "Version", "19" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\WeFi", "Version", "3" );
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\TuneUp\\Utilities", "Version", "2011" );

		assertEquals( Boolean.TRUE, run( 52, context ));

		// The result of this run is not checked; the run is made for the log lines asserted after
		// it.
		run( 51, context, null );

		assertTrue( log().contains( "TOOLBAR_EXISTS" ));
		assertTrue( log().contains( "SYMANTEC_DOES_NOT_APPLY" ));
		assertTrue( log().contains( "TUNEUP_DOES_NOT_APPLY" ));
		assertTrue( log().contains( "WEFI_DOES_NOT_APPLY" ));

		resetConduitDecision();
	}
}
