package com.calremex.install4j;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.formcomponents.AbstractFormComponent;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Shows an HTML licence from an external file in a scrolling pane.
 */
public class 
HTMLEulaComponent
	extends AbstractFormComponent
{
	private final CustomHtmlTextPane	text_pane	= new CustomHtmlTextPane();
	private final JScrollPane			scroll_pane	= new JScrollPane( text_pane );
	
	private ExternalFile	license_file;
	
	public
	HTMLEulaComponent()
	{
		// The default is 150 pixels high, with a preferred width of 100.
		setHeight( 150 );
	}
	
	public void
	setLicenseFile(
		ExternalFile	file )
	{
		license_file = file;
		
		// Shows the text at once when the context is already set; otherwise createCenterComponent
		// shows it.
		updateText();
	}
	
	public void
	setHeight(
		int		height )
	{
		scroll_pane.setPreferredSize( new Dimension( 100, height ));
		
		scroll_pane.revalidate();
	}
	
	public JComponent
	createCenterComponent()
	{
		updateText();
		
		return( scroll_pane );
	}
	
	/**
	 * Shows the licence file's text at a larger font; nothing changes while the file is unknown.
	 */
	private void
	updateText()
	{
		// Both are needed, because the context turns the external file into a real file.
		if ( license_file == null || getContext() == null ){
			
			return;
		}
		
		File	f = getContext().getExternalFile( license_file, false );
		
		try{
			text_pane.updateText( new String( Files.readAllBytes( f.toPath()), "UTF-8" ), 2 );
			
		}catch( IOException e ){
			
			// A failed read leaves the earlier text in place and reports the error.
			InstallUtil.showException( e );
		}
	}
}
