/*
 * Offer screen that puts itself into the installer context under SCREEN_ID and carries two
 * external files, an image and a licence, for its scripts to use. A static check allows the offer
 * only on Windows when a registry value is absent.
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
 * Form screen of the TuneUp Utilities offer.
 */
public class 
TuneUpOfferScreen
	extends FormScreen
	implements InstallerScreen
{
	public static final String SCREEN_ID = "TUNEUP_OFFER_SCREEN";
	
	private static final String tuneupKey	= "SOFTWARE\\TuneUp\\Utilities";
		
	public void
	setInstallerContext(
		InstallerContext	context )
	{
		super.setInstallerContext( context );
		
		context.setVariable( SCREEN_ID, this );
	}
	
	/**
	 * Both files only pass through the getter and setter pairs; nothing here reads them.
	 */
	private ExternalFile			image;
	private ExternalFile			license;

	public void
	setTuneupImageWindows(
		ExternalFile f )
	{
		image = f;
	}
	
	public ExternalFile
	getTuneupImageWindows()
	{
		return( image );
	}
	
	public void
	setTuneupLicense(
		ExternalFile f )
	{
		license = f;
	}
	
	public ExternalFile
	getTuneupLicense()
	{
		return( license );
	}
	
	/**
	 * Allowed on Windows when TuneUp Utilities is not installed.
	 */
	public static boolean
	isTuneupOfferAllowed(
		Context		context )
	{
		// Any Version value under the product key blocks the offer. Off Windows the registry is
		// not read at all.
		return( Util.isWindows() &&
				WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, tuneupKey, "Version" ) == null );
	}
}
