// The start: plays install4j's part for one screen. It makes the installer's (or uninstaller's)
// context, sets compiler variables, variables and registry values, creates the screen bean and its
// form components, shows the screen in the wizard window when a display is there, then runs the
// named scripts, action beans and button clicks in order, printing each result and, at the end, the
// variables, the installation directory and the registry values. Options (see README.md):
//   --os NAME (the os.name to play)  --uninstaller  --unattended  --dir DIR  -c NAME=VALUE  -v NAME=VALUE
//   --reg ROOT:KEY:NAME=VALUE  --screen CLASS  --component ID=CLASS (a form component or Swing component)  --action CLASS
//   --set NAME=VALUE (a property of the bean named last)  --script N[@ID]  --click TEXT  --png FILE
package standin;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Screen;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.beans.screens.FormScreen;
import com.install4j.runtime.installer.HostContext;
import com.install4j.runtime.installer.frontend.WizardWindow;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class
Launcher
{
	private HostContext		context;
	private Screen			screen;
	private Object			lastBean;
	private WizardWindow	window;

	private final List<Object[]>	steps = new ArrayList<Object[]>();

	public static void
	main(
		String[]	args )

		throws Exception
	{
		new Launcher().launch( args );

		System.exit( 0 );
	}

	private void
	launch(
		String[]	args )

		throws Exception
	{
		List<String>	options = Arrays.asList( args );

		if ( options.contains( "--os" )){

				// Java's own AWT and networking set-up read os.name, so the OS to play is set once both are up

			new JLabel( "AWT" ).getPreferredSize();

			SocketChannel.open().close();

			System.setProperty( "os.name", args[options.indexOf( "--os" ) + 1] );
		}

		context = options.contains( "--uninstaller" ) ? new HostContext.Uninstaller() : new HostContext.Installer();

		String	png = null;

		for ( int i = 0; i < args.length; i++ ){

			String	option = args[i];

			if ( option.equals( "--uninstaller" )){

				continue;

			}else if ( option.equals( "--unattended" )){

				context.setUnattended( true );

				continue;
			}

			String	value = args[++i];
			String	name = value.substring( 0, Math.max( 0, value.indexOf( '=' )));
			String	rest = value.substring( value.indexOf( '=' ) + 1 );

			if ( option.equals( "--os" )){

				continue;

			}else if ( option.equals( "--dir" )){

				context.setInstallationDirectory( new File( value ));

			}else if ( option.equals( "-c" )){

				context.setCompilerVariable( name, rest );

			}else if ( option.equals( "-v" )){

				context.setVariable( name, rest.equals( "true" ) || rest.equals( "false" ) ? Boolean.valueOf( rest ) : rest );

			}else if ( option.equals( "--reg" )){

				String[]	parts = name.split( ":", 3 );

				WinRegistry.setValue( RegistryRoot.valueOf( parts[0] ), parts[1], parts[2], rest );

			}else if ( option.equals( "--screen" )){

				screen = (Screen)create( value );

			}else if ( option.equals( "--component" )){

				final Object	bean = create( rest );

					// a Swing component class stands for a form component whose Swing component it is

				((FormScreen)getScreen()).addFormComponent( name, bean instanceof AbstractFormComponent ? (AbstractFormComponent)bean : new AbstractFormComponent() {
					public JComponent createCenterComponent() { return((JComponent)bean ); }
				});

			}else if ( option.equals( "--action" )){

				steps.add( new Object[]{ create( value )});

			}else if ( option.equals( "--set" )){

				setProperty( lastBean, name, rest );

			}else if ( option.equals( "--script" ) || option.equals( "--click" )){

				steps.add( new Object[]{ option, value });

			}else if ( option.equals( "--png" )){

				png = value;

			}else{

				throw( new IllegalArgumentException( "Unknown option " + option ));
			}
		}

		if ( getScreen() instanceof FormScreen ){

			if ( context instanceof InstallerContext ){

				((FormScreen)screen).setInstallerContext((InstallerContext)context );

			}else{

				((FormScreen)screen).setUninstallerContext((UninstallerContext)context );
			}
		}

		if ( !GraphicsEnvironment.isHeadless()){

			SwingUtilities.invokeAndWait( new Runnable() {
				public void run() {
					window = new WizardWindow( screen );
					window.setVisible( true );
				}
			});
		}

		for ( final Object[] step : steps ){

				// a click waits, up to two seconds, for a script to enable its button

			AbstractButton	button = window != null && step[0].equals( "--click" ) ? findButton( window, (String)step[1] ) : null;

			for ( int wait = 0; wait < 20 && button != null && !button.isEnabled(); wait++ ){

				Thread.sleep( 100 );
			}

			SwingUtilities.invokeAndWait( new Runnable() {
				public void run() {
					try{
						runStep( step );

					}catch( Throwable e ){

						System.out.println( Arrays.asList( step ) + " failed:" );

						e.printStackTrace( System.out );
					}
				}
			});
		}

		if ( window != null ){

				// scripts enable buttons after a delay of their own; the screen is laid out again, as
				// install4j lays it out after its scripts

			Thread.sleep( 1000 );

			SwingUtilities.invokeAndWait( new Runnable() {
				public void run() {
					window.validate();
				}
			});

			if ( png != null ){

				BufferedImage	image = new BufferedImage( window.getEnvelope().getWidth(), window.getEnvelope().getHeight(), BufferedImage.TYPE_INT_RGB );

				window.getEnvelope().paint( image.getGraphics());

				ImageIO.write( image, "png", new File( png ));

				System.out.println( "Wrote " + png );
			}
		}

		System.out.println( "Progress: " + context.getPercentCompleted() + "%" );
		System.out.println( "Variables:" );

		for ( Map.Entry<String,Object> entry : context.getVariables().entrySet()){

			System.out.println( "  " + entry.getKey() + " = " + entry.getValue());
		}

		System.out.println( "Installation directory: " + context.getInstallationDirectory());
		System.out.println( "Registry:" );

		for ( Map.Entry<String,Object> entry : WinRegistry.getValues().entrySet()){

			System.out.println( "  " + entry.getKey() + " = " + entry.getValue());
		}
	}

	private Screen
	getScreen()
	{
		if ( screen == null ){

			screen = new FormScreen();
		}

		return( screen );
	}

	private Object
	create(
		String		className )

		throws Exception
	{
		lastBean = Class.forName( className ).getDeclaredConstructor().newInstance();

		return( lastBean );
	}

	private static void
	setProperty(
		Object		bean,
		String		name,
		String		value )

		throws Exception
	{
		String	setter = "set" + Character.toUpperCase( name.charAt( 0 )) + name.substring( 1 );

		for ( Method method : bean.getClass().getMethods()){

			if ( method.getName().equals( setter ) && method.getParameterTypes().length == 1 ){

				Class<?>	type = method.getParameterTypes()[0];

				method.invoke( bean,
						type == ExternalFile.class ? new ExternalFile( value ) :
						type == File.class ? new File( value ) :
						type == int.class ? Integer.valueOf( value ) :
						type == boolean.class ? Boolean.valueOf( value ) : value );

				return;
			}
		}

		throw( new IllegalArgumentException( bean.getClass().getName() + " has no property " + name ));
	}

	private void
	runStep(
		Object[]	step )

		throws Exception
	{
		if ( step.length == 1 ){

			System.out.println( step[0].getClass().getName() + ".install -> " + ((InstallAction)step[0]).install((InstallerContext)context ));

		}else if ( step[0].equals( "--click" )){

			AbstractButton	button = findButton( window, (String)step[1] );

			if ( button == null ){

				System.out.println( "No button " + step[1] );

			}else{

				button.doClick();

				System.out.println( "Clicked " + step[1] );
			}

		}else{

			String[]		spec = ((String)step[1]).split( "@" );
			Script			script = (Script)Class.forName( "I4jScript_Internal_" + spec[0] ).getDeclaredConstructor().newInstance();
			FormComponent	component = spec.length > 1 ? ((FormScreen)screen).getFormComponentById( spec[1] ) : null;
			Class<?>[]		types = null;

			for ( Method method : script.getClass().getDeclaredMethods()){

				if ( method.getName().equals( "eval" )){

					types = method.getParameterTypes();
				}
			}

			Object[]	args = new Object[types.length];

			for ( int i = 0; i < types.length; i++ ){

				Class<?>	type = types[i];

				if ( type.isInstance( context )){

					args[i] = context;

				}else if ( type == FormEnvironment.class ){

					args[i] = ((FormScreen)screen).getFormEnvironment();

				}else if ( Screen.class.isAssignableFrom( type )){

					args[i] = screen;

				}else if ( type == FormComponent.class ){

					args[i] = component;

				}else if ( component != null ){

						// the form component's own Swing component, or a new one of that type

					Object	swing = ((AbstractFormComponent)component).getConfigurationObject();

					args[i] = type.isInstance( swing ) ? swing : type.getDeclaredConstructor().newInstance();
				}
			}

			System.out.println( script.getClass().getName() + " -> " + script.run( args ));
		}
	}

	public static AbstractButton
	findButton(
		Container	container,
		String		text )
	{
		for ( Component child : container.getComponents()){

			if ( child instanceof AbstractButton && text.equals(((AbstractButton)child).getText())){

				return((AbstractButton)child );
			}

			if ( child instanceof Container ){

				AbstractButton	button = findButton((Container)child, text );

				if ( button != null ){

					return( button );
				}
			}
		}

		return( null );
	}
}
