/*
 * Static helpers that fetch a URL into a local file with up to three attempts, create temp files
 * and folders marked for deletion when the JVM exits, and unpack zip archives into a directory
 * while refusing entries that would land outside it. downloadAndExtract chains getTempFileFromUrl,
 * downloadFromURL and unzipFile, and stops at the first failure. Progress goes to a
 * DownloaderListener as a whole-number percentage when the content length is known.
 */
package com.calremex.install4j;

import com.install4j.api.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class 
Downloader 
{
	/**
	 * Callback for downloadFromURL; it is called only when a positive length is known, because the
	 * value is bytes read over that length.
	 */
	public interface
	DownloaderListener
	{
		public void
		reportProgress(
			int		percents_done );
	}
	
	/** Grab the given URL and dump it to the given (local) file */
	public static boolean downloadFromURL( String url, File file ) {
		return( downloadFromURL( url, file, null ));
	}
	
	public static boolean downloadFromURL( String url, File file, DownloaderListener listener ) {
	  
	  HttpURLConnection connection = null;

	  InputStream in = null;
	  OutputStream out = null;
	  
	  // Each attempt reopens the target file for writing, which truncates what an earlier attempt
	  // wrote, so a retry starts the file from scratch.
	  int  retry_count = 3;

	  while( retry_count > 0 ){
		  retry_count--;
		  long amount_read = 0;
		  try {
			  out = new BufferedOutputStream(new FileOutputStream(file));			  
			  connection = (HttpURLConnection) (new URL(url)).openConnection();
			  // Thirty seconds for the connect and for each read; a stall past either throws and
			  // uses up one attempt.
			  int timeout_milli_secs = 1000 * 30;
			  connection.setConnectTimeout(timeout_milli_secs );
			  connection.setReadTimeout(timeout_milli_secs);
			  connection.connect();
			  
			  int response_code = connection.getResponseCode();
			  
			  long length = connection.getContentLength();
			  // getContentLength gives -1 when the header is missing or too large for an int; the
			  // raw header is then parsed as a long, and a parse failure ends the attempt.
			  if ( length == -1 ){
				  String lstr = connection.getHeaderField( "content-length" );
				  if ( lstr != null ){
					  length = Long.parseLong(lstr);
				  }			  
			  }
			  
			  in = connection.getInputStream();
			  
			  byte[] buffer = new byte[16*1024];
			  while(true) {
				int got = in.read(buffer);
				if (got == -1) break;
				out.write(buffer,0,got);
				amount_read += got;
				if ( listener != null ){
					if ( length > 0 ){
						// Multiplying before dividing keeps precision: 4096 of 16384 bytes gives
						// 409600/16384 = 25.
						int percentage = (int)((amount_read*100)/length);
						listener.reportProgress( percentage );
					}
				}
			  }
			  
			return true;
		  } catch(Throwable e){
			  e.printStackTrace();
			  amount_read = 0;
			  Util.logInfo( null, "Failed to download " + url + " retrying (" + retry_count + ")" );
		  } finally {
			// Close errors are ignored, including a stream still null because an attempt failed
			// before opening it.
			try{in.close();}catch (Throwable e){}
			try{out.close();}catch (Throwable e){}
		  }
	  }
	  return false;
	}

	public static File downloadToTempFile( String url, String prefix ) {
		return( downloadToTempFile( url, prefix, null ));
	}
	
	public static File downloadToTempFile( String url, String prefix, DownloaderListener listener ) {
		try{
				// A null suffix makes createTempFile use ".tmp"; if the download fails, null is
				// returned and the empty file is left for deletion at exit.
				File file = File.createTempFile(prefix,null);
				file.deleteOnExit();
	    		if (downloadFromURL(url, file, listener)) return file;
	    		return null;
		}catch (Throwable e){
			e.printStackTrace();
		}
		return null;
	}

	public static boolean downloadAndExtract(String url, String installPath, boolean ignoreErrors, DownloaderListener listener) {
		System.out.println("\ndownloadAndExtract: ["+url+"] --> ["+installPath+"] ...");
		try{
			File file = getTempFileFromUrl(url);
			if (!downloadFromURL(url, file, listener)){
				System.out.println("download failed");
				return false;
			}
			if (!unzipFile(file, installPath, ignoreErrors)){
				System.out.println("unzip failed");
				return false;
			}
		}catch (Throwable e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static File
	createTempFolder()
	{
		File	res = null;
		
		try{
			// A unique temp file is created only to reserve a name, then deleted and recreated as
			// a directory; if that fails, a timestamped folder name in the same parent is used
			// instead.
			File	temp_file = File.createTempFile( "VuzeInstaller", "dir" );

			System.out.println( "Created " + temp_file + " as temp file, trying to reuse as a folder");
			
			if ( temp_file.delete() && temp_file.mkdir()){
				
				res = temp_file;
				
			}else{
				
				System.out.println( "Could not re-use " + temp_file + " as a temp folder" );
				
				res = new File( temp_file.getParent(), "VuzeInstaller" + System.currentTimeMillis());
				
				if ( !res.mkdir()){
					
					System.out.println( "Failed to create " + res + " aborting temp folder creation" );
					
					return( null );
				}
			}
		}catch( Exception e ){
			
			e.printStackTrace();
			
			return( null );
		}
		
		if ( res == null ){
			
			System.out.println( "Could not create temp folder" );
			
			return( null );
		}
		
		// deleteOnExit removes the folder only if it is empty when the JVM exits.
		res.deleteOnExit();
			
		return( res );
	}
	
	/** Generate a temp file based on the components in the URL */
	public static File getTempFileFromUrl( String url ) throws IOException {
		return( getTempFileFromUrl( url, ".tmp" ));
	}
	
	public static File getTempFileFromUrl( String url, String ext ) throws IOException {
		// The last path segment becomes the prefix, so .../pkg.zip gives a name like
		// pkg.zip12345.tmp; createTempFile rejects prefixes under three characters, as when the
		// URL ends in '/'.
		String prefix = url.substring(url.lastIndexOf('/')+1);
		File file = File.createTempFile(prefix,ext);
		file.deleteOnExit();
		return file;
	}
	/** Unpack a zip file to the given directory */
	public static boolean unzipFile( File file, String installPath, boolean ignoreErrors ) {
		ZipInputStream zipFile = null;
		System.out.println("\nunzipFile: ["+file+"] --> ["+installPath+"\\] ...");
		try {
			  File dir = new File(installPath);
			  if (!dir.exists()) {
					if (!dir.mkdirs()) {
						throw(new IOException("Unable to create parent directory ["+dir+"]"));
					}
			  }

			  zipFile = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));

			  ZipEntry zipEntry = null;
			  byte[] buffer = new byte[4096];
			  while ((zipEntry = zipFile.getNextEntry()) != null){
				  // Each entry name is resolved against installPath and checked by isInsideFolder
				  // before anything is written, so a name like ../x aborts the whole extraction.
				  File newFile = new File(installPath, zipEntry.getName());
				  if (!isInsideFolder(dir, newFile)){
					  throw new IOException("Entry ["+zipEntry.getName()+"] lies outside ["+dir+"]");
				  }
				  if (zipEntry.isDirectory()){
					  System.out.println("Creating   ["+newFile+"\\].");
					  if(!newFile.exists() && !newFile.mkdirs()){
						  	throw new IOException("Unable to create directory ["+newFile+"]");
					  }
				  } else {
					  File parents = newFile.getParentFile();
					  if (!parents.exists()){
						  System.out.println("Creating   ["+parents+"\\].");
						  if (!parents.mkdirs()) {
							  throw new IOException("Unable to create directory ["+parents+"]");
						  }
					  }
					  System.out.print("Extracting ["+newFile+"] ...");
					  // Reading stops at -1, the end of the current entry. With ignoreErrors, a
					  // failed file is reported and extraction moves on to the next entry;
					  // otherwise the error makes the method return false.
					  try(BufferedOutputStream extractedFile = new BufferedOutputStream(new FileOutputStream(newFile))){
						  int len = 0;
						  while ((len = zipFile.read(buffer)) != -1) {
							extractedFile.write(buffer, 0, len);
						  }
						  extractedFile.flush();
						  System.out.println("  OK.");
					  } catch(Exception e) {
						  System.out.println(" Failed :  "+e.toString());
						  if (!ignoreErrors) throw e;
					  }
				  }
			  }
			  System.out.println("Extraction completed.");
			  return true;
		} catch (Throwable e){
			e.printStackTrace();
		} finally {
			try{zipFile.close();}catch (Throwable e){}
		}
		return false;
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. The separator is appended
	 * so that, for base /opt/app, /opt/app2/x is rejected while /opt/app/x passes; the base itself
	 * counts as inside.
	 */
	private static boolean isInsideFolder( File dir, File file ) throws IOException {
		String base = dir.getCanonicalPath();
		String path = file.getCanonicalPath();
		if (path.equals(base)) return true;
		if (!base.endsWith(File.separator)) base += File.separator;
		return path.startsWith(base);
	}

	
}
