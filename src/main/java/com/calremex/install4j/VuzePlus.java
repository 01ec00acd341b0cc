package com.calremex.install4j;

import com.install4j.api.context.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Licence entry of the Plus install: keys are checked with the licence server named by the
 * PLUS_LICENSE_SERVER compiler variable, and licences are kept in a file in the installation
 * directory.
 */
public class 
VuzePlus
{
	public static final String	LICENSE_SERVER_VARIABLE	= "PLUS_LICENSE_SERVER";
	public static final String	LICENSE_FILE			= "plus.lic";
	/**
	 * The server's body must equal this after trimming: "valid\n" passes, "VALID" does not.
	 */
	public static final String	LICENSE_ACCEPTED		= "valid";
	
	/**
	 * True only when the licence server accepts the key; a blank key, no server or no answer
	 * refuses it.
	 */
	public static boolean
	validateLicense(
		Context		context,
		String		license )
	{
		String	server = context.getCompilerVariable( LICENSE_SERVER_VARIABLE );
		
		// A blank key or an unset server is refused without any request.
		if ( license == null || license.trim().length() == 0 || server == null ){
			
			return( false );
		}
		
		try{
			HttpURLConnection	connection = (HttpURLConnection)new URL( server ).openConnection();
			
			// With 10-second limits on connecting and reading, a silent server costs at most about
			// 20 seconds; a timeout counts as refusal.
			connection.setConnectTimeout( 10*1000 );
			connection.setReadTimeout( 10*1000 );
			connection.setRequestMethod( "POST" );
			connection.setDoOutput( true );
			
			OutputStream	os = connection.getOutputStream();
			
			// The key is trimmed before it is sent, so " ABC " and "ABC" are the same key.
			os.write(( "key=" + URLEncoder.encode( license.trim(), "UTF-8" )).getBytes( "UTF-8" ));
			os.close();
			
			// Any status but 200 refuses without reading the body.
			if ( connection.getResponseCode() != HttpURLConnection.HTTP_OK ){
				
				return( false );
			}
			
			InputStream	is = connection.getInputStream();
			
			String	answer = new String( is.readAllBytes(), "UTF-8" ).trim();
			
			is.close();
			
			return( answer.equals( LICENSE_ACCEPTED ));
			
		}catch( IOException e ){
			
				// no answer
			
			return( false );
		}
	}
	
	public static void
	writeVuzeLicense(
		Context		context,
		String		license )
		
		throws IOException
	{
		File	dir = context.getInstallationDirectory();
		
		// The installation directory may not exist yet; mkdirs does nothing when it does.
		dir.mkdirs();
		
		// One trimmed licence per line, appended. Writing the same key twice stores it twice.
		Files.write( new File( dir, LICENSE_FILE ).toPath(), ( license.trim() + "\n" ).getBytes( "UTF-8" ), StandardOpenOption.CREATE, StandardOpenOption.APPEND );
	}
	
	/**
	 * The first licence stored in the installation directory that validates, else null.
	 */
	public static String
	getFirstValidVuzeLicense(
		Context		context )
		
		throws IOException
	{
		File	file = new File( context.getInstallationDirectory(), LICENSE_FILE );
		
		if ( !file.isFile()){
			
			return( null );
		}
		
		// Lines are checked with the server in file order, each one a separate request; blank
		// lines are refused without a request.
		for ( String license : Files.readAllLines( file.toPath())){
			
			if ( validateLicense( context, license )){
				
				return( license );
			}
		}
		
		return( null );
	}
}
