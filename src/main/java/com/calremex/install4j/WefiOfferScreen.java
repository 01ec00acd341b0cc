/*
 * Offer screen that puts itself into the installer context under SCREEN_ID. A static check allows
 * the offer on Windows only while the product's registry key has no Version value.
 */
package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.beans.screens.FormScreen;

/**
 * Form screen of the WeFi offer.
 */
public class 
WefiOfferScreen
	extends FormScreen
	implements InstallerScreen
{
	public static final String SCREEN_ID = "WEFI_OFFER_SCREEN";
	
	private static final String wefiKey	= "SOFTWARE\\WeFi";
		
	public void
	setInstallerContext(
		InstallerContext	context )
	{
		super.setInstallerContext( context );
		
		context.setVariable( SCREEN_ID, this );
	}
	
	/**
	 * Allowed on Windows when WeFi is not installed.
	 */
	public static boolean
	isWefiOfferAllowed(
		Context		context )
	{
		// && stops at the first false part, so off Windows the registry is never queried.
		return( Util.isWindows() &&
				WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, wefiKey, "Version" ) == null );
	}
}
