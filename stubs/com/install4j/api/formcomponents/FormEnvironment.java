// Stand-in for install4j's com.install4j.api.formcomponents.FormEnvironment.
package com.install4j.api.formcomponents;

import com.install4j.api.screens.Screen;

public interface
FormEnvironment
{
	public FormComponent getFormComponentById( String id );

	public Screen getScreen();
}
