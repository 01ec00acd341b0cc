// Stand-in for install4j's com.install4j.api.formcomponents.FormComponent.
package com.install4j.api.formcomponents;

import javax.swing.JComponent;

public interface
FormComponent
{
	public JComponent createCenterComponent();

	public void setVisible( boolean visible );

	public void setEnabled( boolean enabled );

	public void requestFocus();
}
