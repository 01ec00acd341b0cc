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
 * Form screen of the Bing toolbar offer.
 */
public class 
BingOfferScreen
	extends FormScreen
	implements InstallerScreen
{
	public static final String SCREEN_ID = "BING_OFFER_SCREEN";
		
	public void
	setInstallerContext(
		InstallerContext	context )
	{
		super.setInstallerContext( context );
		
		// Scripts find this screen in the context under SCREEN_ID; a later screen set with the
		// same id replaces it.
		context.setVariable( SCREEN_ID, this );
	}
	
	private ExternalFile			eula;

	public void
	setEulaFile(
		ExternalFile f )
	{
		eula = f;
	}
	
	public ExternalFile
	getEulaFile()
	{
		return( eula );
	}
	
	/**
	 * Allowed on Windows in the US when neither the MSN toolbar nor an active Ask toolbar in
	 * Internet Explorer is there.
	 */
	public static boolean
	isOfferAllowed(
		Context		context )
	{
		// The OS and country tests come first, so the registry and the Ask check are read only on
		// Windows. The country comes from the default locale.
		return( Util.isWindows() &&
				InstallUtil.isInCountry( "us" ) &&
				WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\Toolbar", "Version" ) == null &&
				!AskCheck.isIEAskToolbarInstalledAndActive( false, System.out ));
	}
}
