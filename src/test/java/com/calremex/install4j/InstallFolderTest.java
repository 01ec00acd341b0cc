/*
 * Tests the scripts that choose and check the installation folder and those that adjust the
 * customize screen. Script 10 names the folder after sys.fullName under a parent chosen per OS;
 * scripts 11 to 13 decide between the default and the customize path from whether the folder can
 * be written; scripts 14 to 18 act on the shown screen and its options.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.beans.screens.FormScreen;

import java.io.File;

import org.junit.Test;

public class
InstallFolderTest
	extends InstallerTestSupport
{
	@Test
	public void
	installFolderIsNamedInThePlatformsProgramsFolder()
		throws Exception
	{
		context.setCompilerVariable( "sys.fullName", "App" );
		// Under the OS the run starts with, the folder is App in user.home, here the temp folder;
		// Mac OS X gives /Applications/App and Windows uses ProgramFiles, or C:\Program Files when
		// unset.
		System.setProperty( "user.home", temp.getRoot().getPath());

		assertEquals( Boolean.TRUE, run( 10, context, null ));
		assertEquals( new File( temp.getRoot(), "App" ), context.getInstallationDirectory());

		playOs( "Mac OS X" );
		run( 10, context, null );

		assertEquals( new File( "/Applications", "App" ), context.getInstallationDirectory());

		playOs( "Windows 7" );
		run( 10, context, null );

		assertEquals( new File( System.getenv().getOrDefault( "ProgramFiles", "C:\\Program Files" ), "App" ), context.getInstallationDirectory());
	}

	@Test
	public void
	unwritableFolderTakesTheCustomizePath()
		throws Exception
	{
		// A regular file as parent means the folder can't be created: 11 returns true and sets
		// CUSTOMIZE_INSTALL, 12 is false and 13 true, until unattended mode makes 13 false.
		File	file = temp.newFile( "not-a-folder" );

		context.setInstallationDirectory( new File( file, "App" ));

		assertEquals( Boolean.TRUE, run( 11, context, null ));
		assertTrue( context.getBooleanVariable( "CUSTOMIZE_INSTALL" ));
		assertEquals( Boolean.FALSE, run( 12, context, null ));
		assertEquals( Boolean.TRUE, run( 13, context, null ));

		context.setUnattended( true );

		assertEquals( Boolean.FALSE, run( 13, context, null ));
	}

	@Test
	public void
	writableFolderKeepsTheDefaultPath()
		throws Exception
	{
		// A folder that does not exist yet but can be created counts as writable: 12 is true and
		// 13 false.
		context.setInstallationDirectory( new File( temp.getRoot(), "not/yet/there" ));

		run( 11, context, null );

		assertEquals( Boolean.TRUE, run( 12, context, null ));
		assertEquals( Boolean.FALSE, run( 13, context, null ));
	}

	@Test
	public void
	customizeScreenHidesCancelAndMacOptions()
		throws Exception
	{
		FormScreen				screen = new FormScreen();
		AbstractFormComponent	option = new CheckboxComponent();

		screen.addFormComponent( "desktop", option );
		screen.setInstallerContext( context );
		show( screen );

		run( 14, context, screen, screen );
		run( 15, context, screen, screen );

		assertTrue( log().contains( "INSTALL_ADVANCED" ));
		// Scripts 14 and 15 log INSTALL_ADVANCED and hide the wizard's Cancel button.
		assertFalse( findButton( "Cancel" ).isVisible());

		for ( int script = 16; script <= 18; script++ ){

			playOs( "Linux" );
			// The option is made visible before each Linux run so the hide from the previous pass
			// does not carry over; each of 16 to 18 keeps it shown on Linux and hides it on Mac OS
			// X.
			option.setVisible( true );
			run( script, context, option, screen, option.getConfigurationObject());

			assertTrue( option.getCenterComponent().isVisible());

			playOs( "Mac OS X" );
			run( script, context, option, screen, option.getConfigurationObject());

			assertFalse( option.getCenterComponent().isVisible());
		}
	}
}
