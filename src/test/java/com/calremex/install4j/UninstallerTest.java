/*
 * Plays an uninstall against a client from the support class and checks that the scripts send that
 * client the close request, set progress to 5, log the start and end and open the survey page.
 * Once unattended, scripts 82 and 85 must return FALSE.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.runtime.beans.screens.FormScreen;
import com.install4j.runtime.installer.HostContext;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class
UninstallerTest
	extends InstallerTestSupport
{
	@Test
	public void
	uninstallClosesClientAndOpensSurvey()
		throws Exception
	{
		HostContext.Uninstaller	uninstaller = new HostContext.Uninstaller();
		FutureTask<String>		request = playRunningClient( uninstaller );
		FormScreen				screen = new FormScreen();

		screen.setUninstallerContext( uninstaller );

		assertEquals( Boolean.TRUE, run( 82, uninstaller, screen ));

		run( 83, uninstaller, screen );

		assertEquals( Boolean.TRUE, run( 84, uninstaller, null ));
		assertEquals( 5, uninstaller.getPercentCompleted());
		// The timed get waits at most five seconds, so a request that never arrives fails with a
		// TimeoutException instead of hanging the test.
		assertEquals( InstallUtil.CLIENT_CLOSE_REQUEST, request.get( 5, TimeUnit.SECONDS ));

		run( 86, uninstaller, screen, screen );

		assertTrue( log().contains( "UNINSTALL_STARTED" ));
		assertTrue( log().contains( "UNINSTALL_COMPLETED" ));
		// Util.showUrl logs "showUrl " and the address, so the survey page opening shows up in the
		// log.
		assertTrue( log().contains( "showUrl http://survey.installer.example/uninstallsurvey/" ));

		uninstaller.setUnattended( true );

		assertEquals( Boolean.FALSE, run( 82, uninstaller, screen ));
		assertEquals( Boolean.FALSE, run( 85, uninstaller, screen ));
	}
}
