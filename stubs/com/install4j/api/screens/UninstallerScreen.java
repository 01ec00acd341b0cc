// Stand-in for install4j's com.install4j.api.screens.UninstallerScreen.
package com.install4j.api.screens;

public interface
UninstallerScreen
	extends Screen
{
}
