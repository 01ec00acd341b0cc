// Stand-in for install4j's com.install4j.api.windows.WinRegistry: the Windows registry as an
// in-memory store that starts empty. Key paths and value names ignore case, as on Windows; setting
// a value to null removes it.
package com.install4j.api.windows;

import java.util.Map;
import java.util.TreeMap;

public class
WinRegistry
{
	private static final Map<String,Object>	values = new TreeMap<String,Object>( String.CASE_INSENSITIVE_ORDER );

	private static String
	path(
		RegistryRoot	root,
		String			key,
		String			name )
	{
		return( root + "\\" + key + "\\@" + name );
	}

	public static synchronized Object
	getValue(
		RegistryRoot	root,
		String			key,
		String			name )
	{
		return( values.get( path( root, key, name )));
	}

	/** Every value, by its key path and name, for the launcher to print. */
	public static synchronized Map<String,Object>
	getValues()
	{
		return( new TreeMap<String,Object>( values ));
	}

	public static synchronized void
	setValue(
		RegistryRoot	root,
		String			key,
		String			name,
		Object			value )
	{
		if ( value == null ){

			values.remove( path( root, key, name ));

		}else{

			values.put( path( root, key, name ), value );
		}
	}
}
