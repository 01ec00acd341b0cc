/*
 * Decides whether an installer screen should show a browser toolbar offer, and holds the screen's
 * EULA file and per-platform download URLs. isOfferAllowed caches the result of
 * computeOfferAllowed. That method first lets a debug compiler variable force the offer, then
 * defers to BingOfferScreen on Windows in the "us" country, then checks the OS version and whether
 * each browser already has this toolbar or an Ask toolbar. On Windows it records the per-browser
 * choice in the context variables CONDUIT_FIREFOX_INSTALL and CONDUIT_IE_INSTALL and logs install
 * events along the way. The detection helpers read the Windows registry and the browser profile
 * folders.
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

import java.io.File;
import java.io.PrintStream;

public class 
ConduitOfferScreen
	extends FormScreen
	implements InstallerScreen
{
	/**
	 * Key under which setInstallerContext stores this screen in the installer context, so code
	 * holding the context can fetch this instance.
	 */
	public static final String SCREEN_ID = "CONDUIT_OFFER_SCREEN";
		
	public void
	setInstallerContext(
		InstallerContext	context )
	{
		super.setInstallerContext( context );
		
		// The screen object itself is stored, so later setter calls on it are visible through the
		// variable.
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
	
	private String 	downloadURLWindows;
	
	public String
	getDownloadURLWindows()
	{
		// Variable references in the configured URL are expanded on every read by the inherited
		// replaceVariables, so the field keeps the raw template.
		return( replaceVariables( downloadURLWindows ));
	}
	
	public void
	setDownloadURLWindows(
		String		s )
	{
		downloadURLWindows = s;
	}
	
	private String 	downloadURLOSX;
	
	public String
	getDownloadURLOSX()
	{
		// Expanded at read time, the same way as the Windows URL.
		return( replaceVariables( downloadURLOSX ));
	}
	
	public void
	setDownloadURLOSX(
		String		s )
	{
		downloadURLOSX	= s;
	}
	
	/**
	 * isFirefoxToolbarAlreadyInstalled(verbose, pw) looks for newFirefoxExtensionId as a folder
	 * name under each profile's extensions directory.
	 */
	public static final String oldFirefoxExtensionId = "{974c81d1-2bc4-4437-af71-588d6e350ed0}";
	public static final String newFirefoxExtensionId = "{ba14329e-9550-4989-b3f2-9732e92d17cc}";
	
	/**
	 * Registry subkey names under SOFTWARE; the IE check uses newToolbarName, giving
	 * SOFTWARE\Vuze_Remote\toolbar.
	 */
	private static final String oldToolbarName = "Vuze";
	private static final String newToolbarName = "Vuze_Remote";

	/**
	 * Cache for isOfferAllowed; both flags are read and written only inside that synchronized
	 * method.
	 */
	private static boolean isOfferAllowed = false;
	private static boolean isOfferAllowedComputed = false;

	public static synchronized boolean
	isOfferAllowed(
		Context		context )
	{
		// After the first call the cached answer is returned even for a different context, so
		// through this method the checks, their install events and their context variables happen
		// at most once per process.
		if ( isOfferAllowedComputed ){
			
			return( isOfferAllowed );
		}
		
		// Computed with verbose off, so nothing is printed.
		isOfferAllowed = computeOfferAllowed( context, false );
		
		isOfferAllowedComputed = true;
		
		return( isOfferAllowed );
	}
	
	private static boolean
	computeOfferAllowed(
		Context		context,
		boolean		verbose )
	{
		return( computeOfferAllowed( context, verbose, System.out ));
	}
	
	public static boolean
	computeOfferAllowed(
		Context		context,
		boolean		verbose,
		PrintStream	pw )
	{
		// A true DEBUG_TOOLBAR compiler variable skips every other check, including the OS and
		// existing-toolbar detection, and sets no context variables.
		if (	InstallUtil.getBooleanCompilerVariable(context, "DEBUG_TOOLBAR")){
			
			return( true );
		}
		
		boolean	bing_attempted = false;
				
			// bing has precedence if we are in that country
		
		boolean	is_in_bing_country = InstallUtil.isInCountry( "us" );	
		
		if ( verbose ){
			pw.println( "isInBingCountry : " + is_in_bing_country );
		}
		
		// On Windows in the "us" country: if BingOfferScreen allows its own offer, this one is
		// refused unless DEBUG_CONDUIT_US is set. Otherwise an existing branded install found by
		// isVuzeBingToolbarInstalled refuses the offer, and anything else falls through to the
		// checks below.
		if ( is_in_bing_country && Util.isWindows()){
		
			if ( BingOfferScreen.isOfferAllowed( context )){
				
				if (	!InstallUtil.getBooleanCompilerVariable(context, "DEBUG_CONDUIT_US")){
					
					return( false );
				}
			}else{
												
				if ( isVuzeBingToolbarInstalled( context, verbose, pw )){
					
						// don't want to place conduit on top of a Vuze Bing install
					
					InstallUtil.logInstallEvent( context, "BING_TO_CONDUIT_FAIL_VUZE_BING" );

					return( false );
				}
				
				InstallUtil.logInstallEvent( context, "BING_TO_CONDUIT_ATTEMPT" );

				// Remembered so that a later successful offer logs BING_TO_CONDUIT_PASS, pairing
				// with the ATTEMPT event.
				bing_attempted = true;
			}
		}
		
		if ( Util.isWindows()){
            		
    		if ( verbose ){
    			pw.println( "Windows" );
    		}
    		
    		// Standard JVM properties; sun.os.patch.level may be absent, hence the null check
    		// below.
    		String 	os_name 				= System.getProperty("os.name");
    		String	sun_os_patch_level 		= System.getProperty("sun.os.patch.level");
    
    		if ( verbose ){
    			pw.println( "os.name : " + os_name );
    		}
    
    		if ( verbose ){
    			pw.println( "sun.os.patch.level : " + sun_os_patch_level );
    		}
    		
    		boolean	compatible_os = false;
    		
    			// XP SP2+, Vista, Win 7, Win 2000
    		
    		if ( "Windows 7".equals(os_name) || "Windows Vista".equals(os_name ) || "Windows 2000".equals(os_name)){
    			
    			compatible_os = true;
    			
    		}else if ( "Windows XP".equals(os_name)){
    			
    			// Example: XP with patch level "Service Pack 3" contains "3" and passes; XP with a
    			// null patch level stays incompatible.
    			if ( 	sun_os_patch_level != null && 
    					(	sun_os_patch_level.indexOf("2") != -1 ||	// SP2
    						sun_os_patch_level.indexOf("3") != -1 ||	// SP3
    						sun_os_patch_level.indexOf("4") != -1 )){	// SP4
    				
    				compatible_os = true;
    			}
    		}
    		
    		// Any other OS name, such as a newer Windows release, ends the check here with no
    		// context variables set.
    		if ( !compatible_os ){
    			
    			return( false );
    		}
    		
    		if ( verbose ){
    			pw.println( "Compatible OS" );
            }
            
            boolean	offer_firefox 	= false;
            boolean	offer_ie 		= false;
            
            boolean	 ie_ask = false;
            boolean	 ff_ask = false;

			// Each browser is decided on its own. If the toolbar is already there, there is no
			// offer and no variable. An active Ask toolbar sets the variable to false. Otherwise
			// the browser is offered and the variable is set to true.
			if ( !isFirefoxToolbarAlreadyInstalled( verbose, pw )){
				
				if ( AskCheck.isFirefoxAskToolbarInstalledAndActive( verbose, pw )){
					
					ff_ask = true;
					
					// The null check lets main run these checks without an installer context.
					if ( context != null ) context.setVariable( "CONDUIT_FIREFOX_INSTALL", new Boolean( false )); 		

				}else{
				
					offer_firefox	= true;
					
					if ( context != null ) context.setVariable( "CONDUIT_FIREFOX_INSTALL", new Boolean( true )); 		
				}
			}
			
			if ( !isIEToolbarAlreadyInstalled( verbose, pw )){
				
				if ( AskCheck.isIEAskToolbarInstalledAndActive( verbose, pw )){
					
					ie_ask = true;
					
					if ( context != null ) context.setVariable( "CONDUIT_IE_INSTALL", new Boolean( false )); 		
					
				}else{
					
					offer_ie		= true;
					
					if ( context != null ) context.setVariable( "CONDUIT_IE_INSTALL", new Boolean( true )); 
				}
			}
			
			 // Logged only when Ask blocks both browsers; if one browser already has the toolbar
			 // and the other has Ask, nothing is logged and offer_it is false.
			 if ( ie_ask && ff_ask ){
	        	 
	        	 InstallUtil.logInstallEvent( context, "ASK_PREVENTS_CONDUIT" );   	 
	         }
			 
			 // Example: the extension folder exists in a profile but IE has neither toolbar, so
			 // offer_ie alone is true and the offer is made for IE only.
			 boolean	offer_it = ( offer_ie || offer_firefox );
			 
				// bing attempted and we're offering it, log it
			 
			if ( offer_it && bing_attempted ){
			
				InstallUtil.logInstallEvent( context, "BING_TO_CONDUIT_PASS" );   	 
			}
								
			return( offer_it );			
			
		}else if ( Util.isMacOS()){
			
			// On macOS only a found install path and a missing extension folder are needed; no
			// OS-version or Ask checks apply and no context variables are set.
			File	firefox_path = InstallUtil.getFirefoxInstallPath();
			
			if ( firefox_path != null ){
				
				if ( !isFirefoxToolbarAlreadyInstalled( verbose )){
	
					return( true );
				}
			}

			return( false );
		}
		
		// Unless DEBUG_TOOLBAR forced it above, platforms other than Windows and macOS never get
		// the offer.
		return( false );
	}
	
	/**
	 * Reports an existing toolbar install whose brand is "vuz", compared case-insensitively. A
	 * missing Version value means nothing is installed. A Brand missing from both the native and
	 * Wow6432Node InstallManager keys counts as another brand. Any exception while reading the
	 * brand, such as a non-string value failing the cast, answers true because an install is known
	 * to exist.
	 */
	private static boolean
	isVuzeBingToolbarInstalled(
		Context		context,
		boolean		verbose,
		PrintStream	pw )
	{
		final String keyName = "SOFTWARE\\Microsoft\\MSN\\Toolbar";		// registry key of the MSN/Bing toolbar
		final String valueName = "Version";				// present when the toolbar is installed

        Object version = WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, keyName, valueName );

        if ( version == null ){
        	
        	return( false );
        }
        
        try{
        	String brand = (String)WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\MSN\\InstallManager", "Brand" );
        	
        	if ( brand == null ){
        		
        		brand = (String)WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Wow6432Node\\Microsoft\\MSN\\InstallManager", "Brand" );
        	}
        	
        	if ( brand == null ){
        		
        		return( false );
        	}
        	
        	// The brand is put into the event name before the comparison, so each brand found
        	// produces its own event.
        	InstallUtil.logInstallEvent( context, "BING_TOOLBAR_BRAND_" + brand );
        	
        	if ( !brand.equalsIgnoreCase( "vuz" )){
        		
        		return( false );
        	}
          	
        }catch( Exception e ){
        	
        		// there's already an install present, play it safe
        	
        	return( true );
        }
        
        return( true );
	}
	
	public static boolean
	isIEToolbarAlreadyInstalled(
		boolean		verbose )
	{
		return( isIEToolbarAlreadyInstalled( verbose, System.out ));
	}
	
	private static boolean
	isIEToolbarAlreadyInstalled(
		boolean		verbose,
		PrintStream	pw )
	{
		return( isIEToolbarAlreadyInstalled( newToolbarName, verbose, pw));
	}
	
	/**
	 * Reads the toolbar's COM class id from the ComID value under SOFTWARE\<name>\toolbar, trying
	 * the Wow6432Node view when that read fails or is empty. It then requires the class's
	 * InprocServer32 default value to name an existing file. Every registry error is swallowed and
	 * treated as not installed.
	 */
	private static boolean
	isIEToolbarAlreadyInstalled(
		String		name,
		boolean		verbose,
		PrintStream	pw )
	{
		String uuid = null;
		
		boolean	wow6432 = false;
		
		try{
			uuid = (String)WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, 
					"SOFTWARE\\" + name + "\\toolbar", "ComID" );
			
		}catch( Throwable e ){
			
		}
		
		if ( uuid == null || uuid.equals( "" )){
			
			try{
				uuid = (String)WinRegistry.getValue(RegistryRoot.HKEY_LOCAL_MACHINE, 
						"SOFTWARE\\Wow6432Node\\" + name + "\\toolbar", "ComID" );
				
				// Set even if this read returns null; it only matters when a ComID was found, and
				// it picks which CLSID tree is read below.
				wow6432 = true;
				
			}catch( Throwable e ){
				
			}
		}
		
		if ( verbose ){
			pw.println( "comId=" + uuid  + ", wow6432=" + wow6432 );
		}
		
		if ( 	uuid != null && 
				!uuid.equals( "" )){
			
			try{
				// The empty value name reads the key's default value; the prefix keeps the CLSID
				// lookup in the same registry view the ComID came from.
				String path = (String)WinRegistry.getValue(RegistryRoot.HKEY_CLASSES_ROOT, 
						(wow6432?"Wow6432Node\\":"") + "CLSID\\" + uuid + "\\InprocServer32", "" );
				
				if ( verbose ){
					pw.println( "path=" + path );
				}
				
				// A registered class whose file no longer exists counts as not installed.
				if ( 	path != null && new File( path ).exists()){
					
					if ( verbose ){
						pw.println( "IE Toolbar installed" );
					}
					return( true );
				}
			}catch( Throwable e ){
			
			}
		}
		
		return( false );
	}
	
	public static boolean
	isFirefoxToolbarAlreadyInstalled(
		boolean		verbose )
	{
		return( isFirefoxToolbarAlreadyInstalled( verbose, System.out ));
	}
	
	private static boolean
	isFirefoxToolbarAlreadyInstalled(
		boolean		verbose,
		PrintStream	pw )
	{
		return( isFirefoxToolbarAlreadyInstalled( newFirefoxExtensionId, verbose, pw ));
	}
	
	/**
	 * Treats each direct child directory of InstallUtil.getFirefoxInstallPath as a profile and
	 * returns true at the first profile holding extensions/<extension> as a directory. A missing
	 * or non-directory base path, or a null extension, gives false.
	 */
	private static boolean
	isFirefoxToolbarAlreadyInstalled(
		String		extension,
		boolean		verbose,
		PrintStream	pw )
	{
		File	firefox_path = InstallUtil.getFirefoxInstallPath();
		
		if ( verbose ){
			pw.println( "firefoxInstallPath=" + firefox_path );
		}
		
		if ( 	firefox_path != null && 
				firefox_path.exists() && 
				firefox_path.isDirectory()){
				
			File[]	profiles = firefox_path.listFiles();
					
			if ( verbose ){
				pw.println( "Found " + profiles.length + " profiles" );
			}
			
			for (int i=0;i<profiles.length;i++){
					
				File	profile	= profiles[i];
					
				if ( verbose ){
					pw.println( "Profile " + profile.getName());
				}

				if ( profile.exists() && profile.isDirectory()){
					
					File	extension_dir	= new File( profile, "extensions" );
					
					if ( extension_dir.exists() && extension_dir.isDirectory()){
						
						if ( extension != null ){
							
							File	extension_content = new File( extension_dir, extension );
								
							if ( extension_content.exists() && extension_content.isDirectory()){
									
								if ( verbose ){
									pw.println( "Found Firefox Toolbar" );
								}
								return( true );
							}
						}
					}else{
						if ( verbose ){
							pw.println( "No extension folder" );
						}
					}
				}
			}
				
			if ( verbose ){
				pw.println( "Didn't find the toolbar in any profile" );
			}
				
			return( false );
		}else{
				
			if ( verbose ){
				pw.println( "Didn't find firefox" );
			}
			
			return( false );
		}
	}
	
	public static void
	main(
		String[]	args )
	{
		// Manual diagnostic entry point; the context is null, so the DEBUG_TOOLBAR lookup and the
		// browser install variables must handle null.
		System.out.println( "Result : " + computeOfferAllowed( null, true ));
	}
}
