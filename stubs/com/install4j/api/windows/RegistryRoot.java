// Stand-in for install4j's com.install4j.api.windows.RegistryRoot.
package com.install4j.api.windows;

public enum
RegistryRoot
{
	/**
	 * install4j also has HKEY_CURRENT_USER, which valueOf rejects here.
	 */
	HKEY_CLASSES_ROOT,
	HKEY_LOCAL_MACHINE
}
