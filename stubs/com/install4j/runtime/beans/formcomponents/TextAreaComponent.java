// Stand-in for install4j's com.install4j.runtime.beans.formcomponents.TextAreaComponent: a scrolling
// text area that shows its initial text.
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class
TextAreaComponent
	extends AbstractFormComponent
{
	private final JTextArea	textArea = new JTextArea();

	private String	initialText = "";

	public void
	setInitialText(
		String		text )
	{
		initialText = text;
	}

	public JComponent
	createCenterComponent()
	{
		textArea.setText( initialText );
		textArea.setLineWrap( true );
		textArea.setWrapStyleWord( true );

		JScrollPane	scroll = new JScrollPane( textArea );

		scroll.setPreferredSize( new Dimension( 100, 150 ));

		return( scroll );
	}

	public Object
	getConfigurationObject()
	{
		return( textArea );
	}
}
