// Stand-in for install4j's com.install4j.api.formcomponents.AbstractFormComponent: a form component
// whose center component is made once, when first shown or first acted on.
package com.install4j.api.formcomponents;

import com.install4j.api.context.Context;

import javax.swing.JComponent;

public abstract class
AbstractFormComponent
	implements FormComponent
{
	private Context		context;
	private JComponent	center;

	public void
	setContext(
		Context		context )
	{
		this.context = context;
	}

	public Context
	getContext()
	{
		return( context );
	}

	public JComponent
	getCenterComponent()
	{
		if ( center == null ){

			center = createCenterComponent();
		}

		return( center );
	}

	/** The Swing component that install4j hands to this component's scripts. */
	public Object
	getConfigurationObject()
	{
		return( getCenterComponent());
	}

	public void
	setVisible(
		boolean		visible )
	{
		getCenterComponent().setVisible( visible );
	}

	public void
	setEnabled(
		boolean		enabled )
	{
		getCenterComponent().setEnabled( enabled );
	}

	public void
	requestFocus()
	{
		getCenterComponent().requestFocusInWindow();
	}
}
