package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the installer's screens, actions and scripts.
 */
public class 
InstallUtil
{
		// a running client listens on this loopback port for the close request; the
		// CLIENT_INSTANCE_PORT compiler variable overrides it
	
	public static final int		CLIENT_INSTANCE_PORT		= 6880;
	/**
	 * Sent as this word followed by a newline, in UTF-8.
	 */
	public static final String	CLIENT_CLOSE_REQUEST		= "CLOSE";
	/**
	 * 10*1000 = 10 seconds, the most shutdownRunningClientInstance waits for the port to close.
	 */
	public static final int		CLIENT_CLOSE_WAIT_MILLIS	= 10*1000;
	
	/**
	 * False for a null context or an unset variable, else the compiler variable parsed as a boolean.
	 */
	public static boolean
	getBooleanCompilerVariable(
		Context		context,
		String		name )
	{
		if ( context == null ){
			
			return( false );
		}
		
		// Only "true", in any case, gives true; an unset variable or any other text gives false.
		return( Boolean.parseBoolean( context.getCompilerVariable( name )));
	}
	
	public static boolean
	isInCountry(
		String		iso_code )
	{
		// Compares the default locale's country ignoring case, so "us" matches "US". A locale with
		// no country gives "", which matches no non-empty code.
		return( Locale.getDefault().getCountry().equalsIgnoreCase( iso_code ));
	}
	
	public static void
	logInstallEvent(
		Context		context,
		String		event )
	{
		Util.logInfo( context, "Install event: " + event );
	}
	
	/**
	 * The Firefox profiles folder for this OS, or null when there is none.
	 */
	public static File
	getFirefoxInstallPath()
	{
		String	home = System.getProperty( "user.home" );
		
		File	profiles;
		
		if ( Util.isWindows()){
			
			String	app_data = System.getenv( "APPDATA" );
			
			// When APPDATA is unset, it falls back to AppData/Roaming under the home folder.
			profiles = new File( app_data == null ? new File( home, "AppData/Roaming" ) : new File( app_data ), "Mozilla/Firefox/Profiles" );
			
		}else if ( Util.isMacOS()){
			
			profiles = new File( home, "Library/Application Support/Firefox/Profiles" );
			
		}else{
			
			// AskCheck treats every entry in the folder chosen here as a profile.
			profiles = new File( home, ".mozilla/firefox" );
		}
		
		// Null when the folder is missing, so callers can skip the Firefox check.
		return( profiles.isDirectory() ? profiles : null );
	}
	
	/**
	 * The envelope of the screen shown now, found in the wizard window, or null.
	 */
	public static ScreenEnvelope
	getScreenEnvelope(
		Context		context )
	{
		return( findEnvelope( Util.getParentWindow()));
	}
	
	private static ScreenEnvelope
	findEnvelope(
		Component	component )
	{
		// Depth-first in child order; the first envelope found wins.
		if ( component instanceof ScreenEnvelope ){
			
			return((ScreenEnvelope)component );
		}
		
		if ( component instanceof Container ){
			
			for ( Component child : ((Container)component).getComponents()){
				
				ScreenEnvelope	envelope = findEnvelope( child );
				
				if ( envelope != null ){
					
					return( envelope );
				}
			}
		}
		
		return( null );
	}
	
	/**
	 * A plain white background for the envelope and everything in it but its buttons.
	 */
	public static void
	setWizardColors(
		Component	component )
	{
		// Buttons keep their own look, and so do non-Swing AWT components.
		if ( component instanceof JComponent && !( component instanceof JButton )){
			
			component.setBackground( Color.WHITE );
		}
		
		if ( component instanceof Container ){
			
			for ( Component child : ((Container)component).getComponents()){
				
				setWizardColors( child );
			}
		}
	}
	
	/**
	 * The stack trace goes to the log; the message is shown to the user without blocking the caller.
	 */
	public static void
	showException(
		Throwable	e )
	{
		StringWriter	trace = new StringWriter();
		
		e.printStackTrace( new PrintWriter( trace ));
		
		// The trace is logged before the headless test, so it is recorded even when no dialog can
		// show.
		Util.logInfo( null, trace.toString());
		
		if ( GraphicsEnvironment.isHeadless()){
			
			return;
		}
		
		// With no message, toString is used, which at least names the exception class.
		final String	message = e.getMessage() == null ? e.toString() : e.getMessage();
		
		// The dialog is built on the event thread and is not modal, so the caller goes on at once.
		SwingUtilities.invokeLater( new Runnable() {
			public void run() {
				JOptionPane pane = new JOptionPane( message, JOptionPane.ERROR_MESSAGE );
				JDialog dialog = pane.createDialog( Util.getParentWindow(), "Error" );
				dialog.setModal( false );
				dialog.setVisible( true );
			}
		});
	}
	
	/**
	 * The application's folder, named by sys.fullName, in the platform's programs folder.
	 */
	public static void
	setInstallationDirectory(
		InstallerContext	context )
	{
		String	programs;
		
		if ( Util.isWindows()){
			
			programs = System.getenv( "ProgramFiles" );
			
			if ( programs == null ){
				
				// Used only when the ProgramFiles variable is unset.
				programs = "C:\\Program Files";
			}
		}else if ( Util.isMacOS()){
			
			programs = "/Applications";
			
		}else{
			
			// On other systems the application goes under the user's home folder.
			programs = System.getProperty( "user.home" );
		}
		
		context.setInstallationDirectory( new File( programs, context.getCompilerVariable( "sys.fullName" )));
	}
	
	public static Font
	getAdjustedFont(
		Component	component,
		int			style,
		int			delta )
	{
		Font	font = component.getFont();
		
		// The style replaces the old one rather than adding to it. E.g. a 12-point font with delta
		// 1 and Font.BOLD gives bold 13 points.
		return( new Font( font.getName(), style, font.getSize() + delta ));
	}
	
	/**
	 * Asks a client running from this installation to close so its files are free, then waits a
	 * bounded time for its port to close. Returns at once when nothing listens.
	 */
	public static void
	shutdownRunningClientInstance(
		Context		context )
	{
		// When set, the variable must be a whole number, or parseInt throws NumberFormatException.
		String	port_setting = context.getCompilerVariable( "CLIENT_INSTANCE_PORT" );
		
		InetSocketAddress	address = new InetSocketAddress( InetAddress.getLoopbackAddress(), port_setting == null ? CLIENT_INSTANCE_PORT : Integer.parseInt( port_setting ));
		
		try{
			Socket	socket = new Socket();
			
			// A 1-second connect limit; a refusal or timeout means no client is running.
			socket.connect( address, 1000 );
			
			OutputStream	os = socket.getOutputStream();
			
			os.write(( CLIENT_CLOSE_REQUEST + "\n" ).getBytes( "UTF-8" ));
			os.flush();
			
			socket.close();
			
		}catch( IOException e ){
			
				// nothing listens: no client is running
			
			return;
		}
		
		// The wait is bounded, and the method returns quietly at the end even if the client is
		// still up.
		long	end = System.currentTimeMillis() + CLIENT_CLOSE_WAIT_MILLIS;
		
		while ( System.currentTimeMillis() < end ){
			
			try{
				// Probes every 250 ms, so the loop runs at most about 40 times in 10 seconds. A
				// probe that connects means the client is still up; a failed probe or an interrupt
				// ends the wait.
				Thread.sleep( 250 );
				
				Socket	socket = new Socket();
				
				socket.connect( address, 1000 );
				
				socket.close();
				
			}catch( IOException e ){
				
				return;
				
			}catch( InterruptedException e ){
				
				return;
			}
		}
	}
}
