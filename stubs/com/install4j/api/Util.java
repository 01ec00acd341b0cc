// Stand-in for install4j's com.install4j.api.Util: only the members this project calls.
package com.install4j.api;

import com.install4j.runtime.installer.frontend.WizardWindow;

import java.awt.Window;
import java.net.URL;

public class
Util
{
	public static boolean
	isWindows()
	{
		return( System.getProperty( "os.name", "" ).startsWith( "Windows" ));
	}

	public static boolean
	isMacOS()
	{
		return( System.getProperty( "os.name", "" ).startsWith( "Mac" ));
	}

	/** The install log: standard output. */
	public static void
	logInfo(
		Object		source,
		String		message )
	{
		System.out.println( "[install4j] " + message );
	}

	/** Stands in for opening the desktop browser: the address is logged. */
	public static void
	showUrl(
		URL			url )
	{
		logInfo( null, "showUrl " + url );
	}

	/** The wizard window shown now, or null. */
	public static Window
	getParentWindow()
	{
		for ( Window window : Window.getWindows()){

			if ( window instanceof WizardWindow && window.isShowing()){

				return( window );
			}
		}

		return( null );
	}
}
