// Stand-in for install4j's own contexts: variables, compiler variables, the project's messages, the
// unattended flag, the installation directory and the external files, which lie in one folder
// (src/main/resources/external) unless given with an absolute path. A variable EXTF_<file> that is
// not set resolves to that external file.
package com.install4j.runtime.installer;

import com.install4j.api.Util;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.runtime.installer.frontend.WizardWindow;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public abstract class
HostContext
	implements Context, ProgressInterface
{
	private static final File	EXTERNAL_FILES = new File( "src/main/resources/external" );

	private final Map<String,Object>	variables = new TreeMap<String,Object>();
	private final Properties			compilerVariables = new Properties();
	private final Properties			messages = new Properties();

	private boolean		unattended;
	private File		installationDirectory;
	private int			percentCompleted;

	public
	HostContext()
	{
		try{
			InputStream	is = HostContext.class.getResourceAsStream( "/messages.properties" );

			if ( is != null ){

				messages.load( is );

				is.close();
			}
		}catch( IOException e ){

			e.printStackTrace();
		}
	}

	public Object
	getVariable(
		String		name )
	{
		if ( !variables.containsKey( name ) && name.startsWith( "EXTF_" )){

			return( getExternalFile( new ExternalFile( name.substring( 5 )), false ));
		}

		return( variables.get( name ));
	}

	public void
	setVariable(
		String		name,
		Object		value )
	{
		variables.put( name, value );
	}

	public Map<String,Object>
	getVariables()
	{
		return( variables );
	}

	public boolean
	getBooleanVariable(
		String		name )
	{
		return( Boolean.TRUE.equals( variables.get( name )));
	}

	public void
	setCompilerVariable(
		String		name,
		String		value )
	{
		compilerVariables.setProperty( name, value );
	}

	public String
	getCompilerVariable(
		String		name )
	{
		return( compilerVariables.getProperty( name ));
	}

	public void
	setUnattended(
		boolean		unattended )
	{
		this.unattended = unattended;
	}

	public boolean
	isUnattended()
	{
		return( unattended );
	}

	/** The envelope of the wizard window shown now, or null when none is shown. */
	public WizardContext
	getWizardContext()
	{
		WizardWindow	window = (WizardWindow)Util.getParentWindow();

		return( window == null ? null : window.getEnvelope());
	}

	/** The message under the key in the project's message file, or the key when it has none. */
	public String
	getMessage(
		String		key )
	{
		return( messages.getProperty( key, key ));
	}

	public ProgressInterface
	getProgressInterface()
	{
		return( this );
	}

	public void
	setPercentCompleted(
		int			percent )
	{
		percentCompleted = percent;
	}

	public int
	getPercentCompleted()
	{
		return( percentCompleted );
	}

	/** The wizard shows one screen here, so moving on is logged. */
	public void
	goForward(
		int			screens,
		boolean		checkCondition,
		boolean		executeActions )
	{
		Util.logInfo( this, "goForward " + screens );
	}

	/**
	 * The installed flag is ignored: both values give the file in the external folder, while
	 * install4j gives the installed copy when it is true.
	 */
	public File
	getExternalFile(
		ExternalFile	file,
		boolean			installed )
	{
		File	f = new File( file.getPath());

		return( f.isAbsolute() ? f : new File( EXTERNAL_FILES, file.getPath()));
	}

	public File
	getDestinationFile(
		File		file )
	{
		return( file.isAbsolute() ? file : new File( installationDirectory, file.getPath()));
	}

	public File
	getInstallationDirectory()
	{
		return( installationDirectory );
	}

	public void
	setInstallationDirectory(
		File		dir )
	{
		installationDirectory = dir;
	}

	public static class
	Installer
		extends HostContext
		implements InstallerContext
	{
	}

	public static class
	Uninstaller
		extends HostContext
		implements UninstallerContext
	{
	}
}
