/*
 * Runs the end-of-install condition scripts by number through run and checks their boolean results
 * as context variables, compiler variables and the played OS change. Unset variables leave the
 * shortcut and launch conditions true; each test then sets the variable that turns them false.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import org.junit.Test;

public class
FinishConditionsTest
	extends InstallerTestSupport
{
	@Test
	public void
	shortcutsUnlessUnticked()
		throws Exception
	{
		// Scripts 44 and 45 are true while createDesktopLinkAction and createQuicklaunchIconAction
		// are unset, and false once those are set false.
		assertEquals( Boolean.TRUE, run( 44, context, null ));
		assertEquals( Boolean.TRUE, run( 45, context, null ));

		context.setVariable( "createDesktopLinkAction", Boolean.FALSE );
		context.setVariable( "createQuicklaunchIconAction", Boolean.FALSE );

		assertEquals( Boolean.FALSE, run( 44, context, null ));
		assertEquals( Boolean.FALSE, run( 45, context, null ));
	}

	@Test
	public void
	distributionAndReleaseCandidateActionsOnWindows()
		throws Exception
	{
		// With this distribution source and an _RC1 client version, scripts 47 and 48 are false
		// under the starting OS and true under Windows 7; with web and a plain version they are
		// false again.
		context.setCompilerVariable( "vuze.distrib_source", "media.belkin" );
		context.setCompilerVariable( "vuze.client_version", "4.5.0.0_RC1" );

		assertEquals( Boolean.FALSE, run( 47, context, null ));
		assertEquals( Boolean.FALSE, run( 48, context, null ));

		playOs( "Windows 7" );

		assertEquals( Boolean.TRUE, run( 47, context, null ));
		assertEquals( Boolean.TRUE, run( 48, context, null ));

		context.setCompilerVariable( "vuze.distrib_source", "web" );
		context.setCompilerVariable( "vuze.client_version", "4.5.0.0" );

		assertEquals( Boolean.FALSE, run( 47, context, null ));
		assertEquals( Boolean.FALSE, run( 48, context, null ));
	}

	@Test
	public void
	completionLoggedAndAutoLaunchUnlessDisabled()
		throws Exception
	{
		// Script 49 logs INSTALL_COMPLETED. Scripts 53, 58, 66, 72 and 78 are true by default; the
		// distribution source set below makes 53 false, and DISABLE_AUTO_LAUNCH makes the other
		// four false.
		assertEquals( Boolean.TRUE, run( 49, context, null ));
		assertTrue( log().contains( "INSTALL_COMPLETED" ));

		for ( int script : new int[]{ 53, 58, 66, 72, 78 }){

			assertEquals( Boolean.TRUE, run( script, context, null ));
		}

		context.setCompilerVariable( "vuze.distrib_source", "media.belkin" );

		assertEquals( Boolean.FALSE, run( 53, context, null ));

		context.setCompilerVariable( "DISABLE_AUTO_LAUNCH", "true" );

		for ( int script : new int[]{ 58, 66, 72, 78 }){

			assertEquals( Boolean.FALSE, run( script, context, null ));
		}
	}
}
