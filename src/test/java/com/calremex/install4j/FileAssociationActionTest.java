/*
 * Tests FileAssociationAction against the registry. Before playOs switches to Windows 7, install
 * returns true and writes no key; under Windows 7 it writes the extension key, the class with its
 * name, content type, default icon, default verb and an open command quoting the executable and
 * %1. A null exec file is logged and the action still returns true.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;

import java.io.File;

import org.junit.Test;

public class
FileAssociationActionTest
	extends InstallerTestSupport
{
	/**
	 * Reads the value with the empty name, the key's default value, under HKEY_CLASSES_ROOT.
	 */
	private static Object
	classesRoot(
		String		key )
	{
		return( WinRegistry.getValue( RegistryRoot.HKEY_CLASSES_ROOT, key, "" ));
	}

	private FileAssociationAction
	association(
		String		extension )
	{
		FileAssociationAction	action = new FileAssociationAction();

		action.setExtension( extension );
		action.setKey( "App." + extension );
		action.setAssocName( "App " + extension );
		action.setContentType( "application/x-" + extension );
		// A relative exec path; the values checked below hold it resolved against the installation
		// directory, here App.exe under the temp root.
		action.setExecFile( new File( "App.exe" ));

		return( action );
	}

	@Test
	public void
	associationWrittenOnWindowsOnly()
		throws Exception
	{
		context.setInstallationDirectory( temp.getRoot());

		assertTrue( association( "appother" ).install( context ));
		assertNull( classesRoot( ".appother" ));

		playOs( "Windows 7" );

		assertTrue( association( "torrent" ).install( context ));

		String	exe = new File( temp.getRoot(), "App.exe" ).getAbsolutePath();

		assertEquals( "App.torrent", classesRoot( ".torrent" ));
		assertEquals( "App torrent", classesRoot( "App.torrent" ));
		assertEquals( "application/x-torrent", WinRegistry.getValue( RegistryRoot.HKEY_CLASSES_ROOT, ".torrent", "Content Type" ));
		// The icon value is the absolute exe path followed by ,0.
		assertEquals( exe + ",0", classesRoot( "App.torrent\\DefaultIcon" ));
		assertEquals( "open", classesRoot( "App.torrent\\shell" ));
		assertEquals( "\"" + exe + "\" \"%1\"", classesRoot( "App.torrent\\shell\\open\\command" ));
	}

	@Test
	public void
	failureIsShownAndInstallGoesOn()
		throws Exception
	{
		playOs( "Windows 7" );

		FileAssociationAction	action = association( "appbroken" );

		// With no exec file install throws inside, yet returns true, logs NullPointerException and
		// writes no extension key, so the install goes on.
		action.setExecFile( null );

		assertTrue( action.install( context ));
		assertTrue( log().contains( "NullPointerException" ));
		assertNull( classesRoot( ".appbroken" ));
	}
}
