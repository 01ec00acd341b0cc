/*
 * Read-only text area that fills itself from a configured external file when it is created, adding
 * each line with a newline. If no file is set, or the file cannot be resolved, read or has no
 * content, a fixed placeholder message is shown instead.
 */
package com.calremex.install4j;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.formcomponents.TextAreaComponent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class 
EulaComponent
	extends TextAreaComponent
{
	private ExternalFile	eula_file;
	
	public ExternalFile
	getEulaFile()
	
	{
		return( eula_file );
	}

	public void
	setEulaFile(
	      ExternalFile  	file )
	{
		eula_file = file;
	}

	public JComponent
	createCenterComponent()
	{
		String	eula_text = "OOPS! EULA TEXT NOT FOUND.";
		
		StringBuffer content = new StringBuffer();
		
		if ( eula_file != null ){
			
			// getExternalFile can return null, which leaves the placeholder text.
			File f = getContext().getExternalFile( eula_file, false );
			
			if ( f != null && f.exists()){
				
				try{
					BufferedReader br = new BufferedReader(new FileReader(f));
	
					String nextLine = null;
					
					while((nextLine = br.readLine()) != null){
						
						content.append( nextLine + "\n" );
					}
					
					br.close();
					
				}catch( Throwable e){
					
					e.printStackTrace();
				}
			}
		}

		// A read error after some lines keeps the partial text, because only an empty buffer falls
		// back to the placeholder.
		eula_text = content.length() == 0?eula_text:content.toString();
		
		super.setInitialText( eula_text );
		
		JComponent	panel = super.createCenterComponent();
		
		// Editing is turned off after the parent builds the panel, and only when the configuration
		// object is present.
		JTextComponent	textArea = (JTextComponent)super.getConfigurationObject();
		
		if ( textArea != null ){
	          
			textArea.setEditable( false );
		}
		
		return( panel );
	}
}
