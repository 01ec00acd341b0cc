/*
 * Checks both toolbar detectors against a temporary folder. The Firefox check goes through a
 * profile under a redirected user.home. The Internet Explorer check goes through registry values
 * set by the test, and each one only counts when both of its conditions hold.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.windows.RegistryRoot;

import java.io.File;

import org.junit.Test;

public class
AskCheckTest
	extends InstallerTestSupport
{
	@Test
	public void
	firefoxToolbarCountsOnlyWhenListed()
		throws Exception
	{
		// With user.home at the temp root, the non-Windows, non-Mac branch of
		// getFirefoxInstallPath finds .mozilla/firefox there.
		System.setProperty( "user.home", temp.getRoot().getPath());

		File	profile = temp.newFolder( ".mozilla", "firefox", "abc.default" );

		installAskToolbar( profile, false );

		// The extension is present but not listed yet, so the profile does not count.
		assertFalse( AskCheck.isFirefoxAskToolbarInstalledAndActive( false, System.out ));

		installAskToolbar( profile, true );

		assertTrue( AskCheck.isFirefoxAskToolbarInstalledAndActive( true, System.out ));
	}

	@Test
	public void
	ieToolbarNeedsEntryAndExistingFile()
		throws Exception
	{
		installAskToolbar( temp.getRoot(), true );

		assertTrue( AskCheck.isIEAskToolbarInstalledAndActive( true, System.out ));

		// The CLSID entry is still listed, but its server path now names a missing file, so the
		// check fails.
		setRegistry( RegistryRoot.HKEY_CLASSES_ROOT, "CLSID\\" + AskCheck.ieToolbarCLSID + "\\InprocServer32", "", new File( temp.getRoot(), "gone.dll" ).getPath());

		assertFalse( AskCheck.isIEAskToolbarInstalledAndActive( false, System.out ));

		// Removing the toolbar entry fails the check, even though the server path now exists.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Internet Explorer\\Toolbar", AskCheck.ieToolbarCLSID, null );
		setRegistry( RegistryRoot.HKEY_CLASSES_ROOT, "CLSID\\" + AskCheck.ieToolbarCLSID + "\\InprocServer32", "", temp.getRoot().getPath());

		assertFalse( AskCheck.isIEAskToolbarInstalledAndActive( false, System.out ));
	}
}
