// Stand-in for install4j's com.install4j.api.context.Context: only the members this project calls.
package com.install4j.api.context;

import com.install4j.api.beans.ExternalFile;

import java.io.File;

public interface
Context
{
	public Object getVariable( String name );

	public void setVariable( String name, Object value );

	public boolean getBooleanVariable( String name );

	public String getCompilerVariable( String name );

	public boolean isUnattended();

	public WizardContext getWizardContext();

	public String getMessage( String key );

	public ProgressInterface getProgressInterface();

	public void goForward( int screens, boolean checkCondition, boolean executeActions );

	public File getExternalFile( ExternalFile file, boolean installed );

	public File getDestinationFile( File file );

	public File getInstallationDirectory();
}
