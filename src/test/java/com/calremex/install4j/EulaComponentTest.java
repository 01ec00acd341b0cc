/*
 * Tests EulaComponent by placing it on a form screen bound to the shared context and reading the
 * text component it exposes. A file's CRLF lines come back joined by LF with a trailing LF in a
 * read-only field; an empty file, a missing file, or a context whose getExternalFile returns null
 * all show the same placeholder.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.screens.FormScreen;
import com.install4j.runtime.installer.HostContext;

import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import org.junit.Test;

public class
EulaComponentTest
	extends InstallerTestSupport
{
	private JTextComponent
	eulaText(
		File		file )
	{
		EulaComponent	eula = new EulaComponent();
		FormScreen		screen = new FormScreen();

		eula.setEulaFile( new ExternalFile( file.getPath()));
		screen.addFormComponent( "eula", eula );
		screen.setInstallerContext( context );
		// The text is read only after createComponent builds the screen's components, so the
		// configuration object is asked for afterwards.
		screen.createComponent();

		return((JTextComponent)eula.getConfigurationObject());
	}

	@Test
	public void
	eulaLinesShownReadOnly()
		throws Exception
	{
		File	file = temp.newFile( "eula.txt" );

		Files.write( file.toPath(), "First line\r\nSecond line".getBytes( "UTF-8" ));

		JTextComponent	text = eulaText( file );

		assertEquals( "First line\nSecond line\n", text.getText());
		assertFalse( text.isEditable());
	}

	@Test
	public void
	placeholderForEmptyOrMissingFile()
		throws Exception
	{
		assertEquals( "OOPS! EULA TEXT NOT FOUND.", eulaText( temp.newFile( "empty.txt" )).getText());
		assertEquals( "OOPS! EULA TEXT NOT FOUND.", eulaText( new File( temp.getRoot(), "missing.txt" )).getText());

		// Replaces the shared context with one whose getExternalFile always returns null; eulaText
		// reads the field, so the next screen uses it.
		context = new HostContext.Installer() {
			public File getExternalFile( ExternalFile file, boolean installed ) { return( null ); }
		};

		assertEquals( "OOPS! EULA TEXT NOT FOUND.", eulaText( temp.newFile( "unavailable.txt" )).getText());
	}
}
