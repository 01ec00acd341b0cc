// Stand-in for install4j's com.install4j.runtime.installer.helper.InstallerUtil: only the members this
// project calls.
package com.install4j.runtime.installer.helper;

import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class
InstallerUtil
{
	/** The text without script elements; null becomes empty. */
	public static String
	sanitizeHTML(
		String		html )
	{
		return( html == null ? "" : html.replaceAll( "(?is)<script.*?</script>", "" ));
	}

	/**
	 * Whether files can be made in the folder, or in its nearest existing parent when it does not
	 * exist yet; tried by making a file there. With warn, a refusal is told to the user.
	 */
	public static boolean
	checkWritable(
		File		dir,
		Window		parent,
		boolean		warn )
	{
		File	existing = dir.getAbsoluteFile();

		while ( existing != null && !existing.exists()){

			existing = existing.getParentFile();
		}

		boolean	writable = false;

		try{
			writable = existing != null && existing.isDirectory() && File.createTempFile( "write", ".tmp", existing ).delete();

		}catch( IOException e ){
		}

		if ( !writable && warn ){

			JOptionPane.showMessageDialog( parent, "The folder " + dir + " can't be written." );
		}

		return( writable );
	}
}
