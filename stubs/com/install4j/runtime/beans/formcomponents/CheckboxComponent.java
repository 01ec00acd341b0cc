// Stand-in for install4j's com.install4j.runtime.beans.formcomponents.CheckboxComponent: a check box
// bound to a variable; ticking it sets that variable to a Boolean.
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class
CheckboxComponent
	extends AbstractFormComponent
{
	private final JCheckBox	checkBox = new JCheckBox();

	private String	variableName;
	private String	checkboxText = "";

	public
	CheckboxComponent()
	{
		checkBox.addItemListener( new ItemListener() {
			public void itemStateChanged( ItemEvent e ) {
				if ( getContext() != null && variableName != null ){
					getContext().setVariable( variableName, Boolean.valueOf( checkBox.isSelected()));
				}
			}
		});
	}

	public void
	setVariableName(
		String		name )
	{
		variableName = name;
	}

	public void
	setCheckboxText(
		String		text )
	{
		checkboxText = text;
	}

	public String
	getCheckboxText()
	{
		return( checkboxText );
	}

	public JComponent
	createCenterComponent()
	{
		checkBox.setText( checkboxText );

		if ( getContext() != null && variableName != null ){

			checkBox.setSelected( getContext().getBooleanVariable( variableName ));
		}

		return( checkBox );
	}

	public Object
	getConfigurationObject()
	{
		return( checkBox );
	}
}
