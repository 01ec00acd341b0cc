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
		action.setKey( "Vuze." + extension );
		action.setAssocName( "Vuze " + extension );
		action.setContentType( "application/x-" + extension );
		action.setExecFile( new File( "Vuze.exe" ));

		return( action );
	}

	@Test
	public void
	associationWrittenOnWindowsOnly()
		throws Exception
	{
		context.setInstallationDirectory( temp.getRoot());

		assertTrue( association( "vuzeother" ).install( context ));
		assertNull( classesRoot( ".vuzeother" ));

		playOs( "Windows 7" );

		assertTrue( association( "torrent" ).install( context ));

		String	exe = new File( temp.getRoot(), "Vuze.exe" ).getAbsolutePath();

		assertEquals( "Vuze.torrent", classesRoot( ".torrent" ));
		assertEquals( "Vuze torrent", classesRoot( "Vuze.torrent" ));
		assertEquals( "application/x-torrent", classesRoot( "Vuze.torrent\\Content Type" ));
		assertEquals( exe + ",0", classesRoot( "Vuze.torrent\\DefaultIcon" ));
		assertEquals( "open", classesRoot( "Vuze.torrent\\shell" ));
		assertEquals( "\"" + exe + "\" \"%1\"", classesRoot( "Vuze.torrent\\shell\\open\\command" ));
	}

	@Test
	public void
	failureIsShownAndInstallGoesOn()
		throws Exception
	{
		playOs( "Windows 7" );

		FileAssociationAction	action = association( "vuzebroken" );

		action.setExecFile( null );

		assertTrue( action.install( context ));
		assertTrue( log().contains( "NullPointerException" ));
		assertNull( classesRoot( ".vuzebroken" ));
	}
}
