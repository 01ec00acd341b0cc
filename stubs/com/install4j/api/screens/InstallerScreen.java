// Stand-in for install4j's com.install4j.api.screens.InstallerScreen.
package com.install4j.api.screens;

public interface
InstallerScreen
	extends Screen
{
}
