/*
 * Offer screen made only where a mail client is present. It puts itself into the installer context
 * under SCREEN_ID and holds an image file for its scripts. The static check needs one registry
 * entry present and another absent.
 */
package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.beans.screens.FormScreen;

/**
 * Form screen of the Xobni offer, made to Outlook users.
 */
public class 
XobniOfferScreen
	extends FormScreen
	implements InstallerScreen
{
	public static final String SCREEN_ID = "XOBNI_OFFER_SCREEN";
	
	/**
	 * App Paths entry of the mail client. Its default value, read with the empty name, is what the
	 * check needs to be present.
	 */
	private static final String outlookKey	= "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\OUTLOOK.EXE";
	private static final String xobniKey	= "SOFTWARE\\Xobni";
		
	public void
	setInstallerContext(
		InstallerContext	context )
	{
		super.setInstallerContext( context );
		
		context.setVariable( SCREEN_ID, this );
	}
	
	private ExternalFile			image;

	public void
	setXobniImageWindows(
		ExternalFile f )
	{
		image = f;
	}
	
	public ExternalFile
	getXobniImageWindows()
	{
		return( image );
	}
	
	/**
	 * Allowed on Windows when Outlook is installed and Xobni is not.
	 */
	public static boolean
	isXobniOfferAllowed(
		Context		context )
	{
		// Three conditions in order: Windows, a default value under the App Paths key, and no
		// Version under the product key. Any one failing refuses the offer.
		return( Util.isWindows() &&
				WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, outlookKey, "" ) != null &&
				WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, xobniKey, "Version" ) == null );
	}
}
