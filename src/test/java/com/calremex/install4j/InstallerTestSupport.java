/*
 * Base class for the installer tests. Each test gets a new HostContext.Installer, a temp folder,
 * and System.out redirected into a buffer that log() reads. Tests change process-wide state
 * through the helpers (OS name, user.home, locale, registry values), and restore puts it back
 * after each test and disposes any window. run loads a numbered script class and calls it with the
 * given arguments; show opens a screen in a WizardWindow on the event thread and keeps it for
 * forwardButton and findButton.
 */
package com.calremex.install4j;

import com.install4j.api.screens.Screen;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.HostContext;
import com.install4j.runtime.installer.frontend.WizardWindow;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.wizard.StandardScreen;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Launcher;

/**
 * Runs the scripts as install4j does: a context, the screen in the wizard window, and the
 * arguments each script's evaluate takes.
 */
public abstract class
InstallerTestSupport
{
	static{
			// Java's own AWT and networking set-up read os.name, so both come up before a test plays another OS
		new JLabel( "AWT" ).getPreferredSize();

		try{
			SocketChannel.open().close();

		}catch( IOException e ){

			// A failure here stops class initialisation, so every subclass test errors instead of
			// running with networking set up under a played OS.
			throw( new ExceptionInInitializerError( e ));
		}
	}

	/**
	 * Read once when the class loads, before any test changes them; restore returns to these
	 * values.
	 */
	private static final String	REAL_OS = System.getProperty( "os.name" );
	private static final String	REAL_HOME = System.getProperty( "user.home" );
	private static final Locale	REAL_LOCALE = Locale.getDefault();
	private static final PrintStream	REAL_OUT = System.out;

	@Rule
	public TemporaryFolder	temp = new TemporaryFolder();

	protected HostContext.Installer	context = new HostContext.Installer();
	protected WizardWindow			window;

	/**
	 * A new buffer per test instance, since JUnit creates one instance per test, so log() holds
	 * only this test's output.
	 */
	private final ByteArrayOutputStream	out = new ByteArrayOutputStream();
	/**
	 * Each entry holds root, key and name of a value written through setRegistry.
	 */
	private final List<Object[]>		registry = new ArrayList<Object[]>();

	@Before
	public void
	captureLog()
	{
		// Autoflush is on, so each println lands in the buffer before log() reads it.
		System.setOut( new PrintStream( out, true ));
	}

	@After
	public void
	restore()
		throws Exception
	{
		System.setOut( REAL_OUT );
		System.setProperty( "os.name", REAL_OS );
		System.setProperty( "user.home", REAL_HOME );
		Locale.setDefault( REAL_LOCALE );

		for ( Object[] value : registry ){

			// Each recorded value is set to null, whatever it held before the test.
			WinRegistry.setValue((RegistryRoot)value[0], (String)value[1], (String)value[2], null );
		}

		// Only tests that called show have a window.
		if ( window != null ){

			window.dispose();
		}
	}

	protected String
	log()
	{
		return( out.toString());
	}

	protected static void
	playOs(
		String		name )
	{
		System.setProperty( "os.name", name );
	}

	protected void
	setRegistry(
		RegistryRoot	root,
		String			key,
		String			name,
		Object			value )
	{
		registry.add( new Object[]{ root, key, name });

		WinRegistry.setValue( root, key, name, value );
	}

	protected static Object
	run(
		int			script,
		Object...	args )

		throws Exception
	{
		// Loads I4jScript_Internal_ plus the number through its no-argument constructor and passes
		// args as one array; for example run(31, context, screen) gives script 31 the context and
		// the screen. Boolean results come back as Boolean objects.
		return(((Script)Class.forName( "I4jScript_Internal_" + script ).getDeclaredConstructor().newInstance()).run( args ));
	}

	protected WizardWindow
	show(
		final Screen	screen )

		throws Exception
	{
		// invokeAndWait builds and shows the window on the event thread and blocks, so window is
		// set when this returns.
		SwingUtilities.invokeAndWait( new Runnable() {
			public void run() {
				window = new WizardWindow( screen );
				window.setVisible( true );
			}
		});

		return( window );
	}

	protected JButton
	forwardButton()
		throws Exception
	{
		// The forward button is StandardScreen's private btnForward, read by reflection from the
		// window's envelope; show must have run first, or window is null.
		Field	field = StandardScreen.class.getDeclaredField( "btnForward" );

		field.setAccessible( true );

		return((JButton)field.get( window.getEnvelope()));
	}

	protected AbstractButton
	findButton(
		String		text )
	{
		return( Launcher.findButton( window, text ));
	}

	/** The Ask toolbar in a Firefox profile and, listed, in its extensions.ini, and in IE. */
	protected void
	installAskToolbar(
		File		profile,
		boolean		listed )

		throws Exception
	{
		// The extension folder is made either way; listed only decides whether extensions.ini
		// names the extension or another entry.
		new File( profile, "extensions/" + AskCheck.firefoxExtensionId ).mkdirs();

		Files.write( new File( profile, "extensions.ini" ).toPath(), ( "[ExtensionDirs]\nExtension0=" + ( listed ? AskCheck.firefoxExtensionId : "other" ) + "\n" ).getBytes( "UTF-8" ));

		// Written through setRegistry, so restore clears both values.
		setRegistry( RegistryRoot.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Internet Explorer\\Toolbar", AskCheck.ieToolbarCLSID, "" );
		setRegistry( RegistryRoot.HKEY_CLASSES_ROOT, "CLSID\\" + AskCheck.ieToolbarCLSID + "\\InprocServer32", "", profile.getPath());
	}

	/**
	 * Plays the running client: listens on a loopback port named by CLIENT_INSTANCE_PORT, takes
	 * one request line, then closes. The future gives that line.
	 */
	protected static FutureTask<String>
	playRunningClient(
		HostContext	context )

		throws Exception
	{
		// Bound to loopback on a free port with a backlog of one; the port goes into
		// CLIENT_INSTANCE_PORT for the code under test to connect to.
		final ServerSocket	server = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress());

		context.setCompilerVariable( "CLIENT_INSTANCE_PORT", String.valueOf( server.getLocalPort()));

		FutureTask<String>	request = new FutureTask<String>( new Callable<String>() {
			public String call() throws Exception {
				Socket socket = server.accept();
				String line = new BufferedReader( new InputStreamReader( socket.getInputStream(), "UTF-8" )).readLine();
				socket.close();
				server.close();
				return( line );
			}
		});

		// accept blocks on this thread while the test runs the script; get on the future waits for
		// the line.
		new Thread( request ).start();

		return( request );
	}

	/** Forgets the Conduit offer's decision, which is kept for the whole process. */
	protected static void
	resetConduitDecision()
		throws Exception
	{
		Field	field = ConduitOfferScreen.class.getDeclaredField( "isOfferAllowedComputed" );

		field.setAccessible( true );
		// The field is static, so it is set with a null target.
		field.set( null, Boolean.FALSE );
	}

	/** Lets the scripts' delayed work on the event thread run. */
	protected static void
	settle()
		throws Exception
	{
		// Waits 800 ms for delayed work to be queued, then an empty invokeAndWait returns only
		// after everything queued earlier on the event thread has run.
		Thread.sleep( 800 );

		SwingUtilities.invokeAndWait( new Runnable() {
			public void run() {
			}
		});
	}
}
