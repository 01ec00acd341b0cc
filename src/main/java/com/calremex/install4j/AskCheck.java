package com.calremex.install4j;

import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

/**
 * Checks whether the Ask toolbar is installed and active in Firefox or Internet Explorer.
 */
public class 
AskCheck
{
	public static final String firefoxExtensionId	= "toolbar@ask.com";
	public static final String ieToolbarCLSID		= "{D4027C7F-154A-4066-A1AD-4243D8127440}";
	
	private static final String ieToolbarKey		= "SOFTWARE\\Microsoft\\Internet Explorer\\Toolbar";

	/**
	 * True when a Firefox profile holds the extension and its extensions.ini lists it.
	 */
	public static boolean
	isFirefoxAskToolbarInstalledAndActive(
		boolean		verbose,
		PrintStream	pw )
	{
		File	firefox_path = InstallUtil.getFirefoxInstallPath();
		
		if ( firefox_path == null ){
			
			return( false );
		}
		
		File[]	profiles = firefox_path.listFiles();
		
		// When listing the folder fails, profiles is null and the loop never runs, so the answer
		// is false.
		for (int i=0;profiles != null && i<profiles.length;i++){
			
			File	profile = profiles[i];
			
			File	extensions_ini = new File( profile, "extensions.ini" );
			
			// The extension folder alone means installed but not active; extensions.ini must also
			// mention the id.
			if ( 	new File( profile, "extensions/" + firefoxExtensionId ).exists() &&
					extensions_ini.isFile()){
				
				try{
					// A plain substring search. An IOException skips only this profile, and the
					// loop goes on to the next.
					if ( new String( Files.readAllBytes( extensions_ini.toPath()), "UTF-8" ).indexOf( firefoxExtensionId ) != -1 ){
						
						if ( verbose ){
							pw.println( "Ask toolbar active in profile " + profile.getName());
						}
						return( true );
					}
				}catch( IOException e ){
					
				}
			}
		}
		
		return( false );
	}
	
	/**
	 * True when Internet Explorer's toolbar key lists the toolbar's CLSID and that CLSID's
	 * InprocServer32 file exists.
	 */
	public static boolean
	isIEAskToolbarInstalledAndActive(
		boolean		verbose,
		PrintStream	pw )
	{
		// Only whether a value named by the CLSID exists is checked, not its content.
		if ( WinRegistry.getValue( RegistryRoot.HKEY_LOCAL_MACHINE, ieToolbarKey, ieToolbarCLSID ) == null ){
			
			return( false );
		}
		
		String	path = (String)WinRegistry.getValue( RegistryRoot.HKEY_CLASSES_ROOT, "CLSID\\" + ieToolbarCLSID + "\\InprocServer32", "" );
		
		if ( verbose ){
			pw.println( "Ask toolbar path=" + path );
		}
		
		// A registered path whose file is gone counts as not installed.
		return( path != null && new File( path ).exists());
	}
}
