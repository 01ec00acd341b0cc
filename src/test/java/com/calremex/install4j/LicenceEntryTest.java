/*
 * Tests the licence entry scripts against a local licence server started on a free port before
 * each test, its URL put in PLUS_LICENSE_SERVER and the installation folder set to the temp
 * folder. The first test runs the entry scripts in order: show condition, focus, storing the key,
 * then clearing it when the screen is shown again. The second shows that a blank key, a key the
 * server refuses and an unreachable server all fail.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.runtime.beans.screens.FormScreen;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.LicenseServer;

public class
LicenceEntryTest
	extends InstallerTestSupport
{
	private HttpServer	server;

	@Before
	public void
	startLicenceServer()
		throws Exception
	{
		server = LicenseServer.start( 0 );

		context.setCompilerVariable( "PLUS_LICENSE_SERVER", "http://127.0.0.1:" + server.getAddress().getPort() + "/" );
		context.setInstallationDirectory( temp.getRoot());
	}

	@After
	public void
	stopLicenceServer()
	{
		server.stop( 0 );
	}

	@Test
	public void
	enteredLicenceIsStoredButNotFoundValid()
		throws Exception
	{
		// With PLUS_INSTALL true and a key entered, script 19 returns true.
		context.setCompilerVariable( "PLUS_INSTALL", "true" );
		context.setVariable( "VUZE_PLUS_LICENSE", "ABCD-EFGH" );

		final boolean[]	focused = new boolean[1];
		FormScreen		screen = new FormScreen();

		// A component under id 5635 whose requestFocus only records the call, so the test can see
		// that script 21 focused it.
		screen.addFormComponent( "5635", new AbstractFormComponent() {
			public JComponent createCenterComponent() { return( new JTextField()); }
			public void requestFocus() { focused[0] = true; }
		});
		screen.setInstallerContext( context );

		assertEquals( Boolean.TRUE, run( 19, context, screen ));

		run( 21, context, screen, screen );

		assertTrue( focused[0] );
		assertTrue( log().contains( "INSTALL_LICENSE_ENTRY" ));

		// Script 23 logs INSTALL_LICENSE_PASSED and writes the key followed by a newline to
		// VuzePlus.LICENSE_FILE in the installation folder.
		assertEquals( Boolean.TRUE, run( 23, context, null ));
		assertTrue( log().contains( "INSTALL_LICENSE_PASSED" ));
		assertEquals( "ABCD-EFGH\n", new String( Files.readAllBytes( new File( temp.getRoot(), VuzePlus.LICENSE_FILE ).toPath()), "UTF-8" ));

		show( screen );
		// Once shown, script 20 keeps VUZE_PLUS_LICENSE among the variables but sets it to null.
		run( 20, context, screen, screen );

		assertTrue( context.getVariables().containsKey( "VUZE_PLUS_LICENSE" ));
		assertNull( context.getVariable( "VUZE_PLUS_LICENSE" ));
	}

	@Test
	public void
	licenceRefusedWhenBlankRefusedOrUnanswered()
		throws Exception
	{
		FormScreen	screen = new FormScreen();

		playOs( "Windows 7" );
		// Script 22 refuses a blank key, then ABCD-EFGH as this server answers, then any key once
		// the server port has nothing listening.
		context.setVariable( "VUZE_PLUS_LICENSE", "  " );

		assertEquals( Boolean.FALSE, run( 22, context, screen, screen ));

		context.setVariable( "VUZE_PLUS_LICENSE", "ABCD-EFGH" );

		assertEquals( Boolean.FALSE, run( 22, context, screen, screen ));

		ServerSocket	closed = new ServerSocket( 0 );

		closed.close();

		context.setCompilerVariable( "PLUS_LICENSE_SERVER", "http://127.0.0.1:" + closed.getLocalPort() + "/" );

		assertEquals( Boolean.FALSE, run( 22, context, screen, screen ));
		// With the server unreachable no licence is found valid, so the lookup returns null.
		assertNull( VuzePlus.getFirstValidVuzeLicense( context ));
	}
}
