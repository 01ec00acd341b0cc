package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class 
FileAssociationAction
	extends SystemInstallOrUninstallAction
	implements InstallAction
{
	private String		extension;
	
	private String	key;
	private String	assoc_name;
	private String	content_type;
		
	private File	exec;
	
	public String
	getExtension()
	{
		return( extension );	
	}
	
	public void
	setExtension(
		String s )
	{
		extension = s;	
	}
	
	public String
	getKey()
	{
		return( key );	
	}
	
	public void
	setKey(
		String s )
	{
		key = s;	
	}
	
	public String
	getAssocName()
	{
		return( assoc_name );	
	}
	
	public void
	setAssocName(
		String s )
	{
		assoc_name = s;	
	}
	
	public String
	getContentType()
	{
		return( content_type );	
	}
	
	public void
	setContentType(
		String s )
	{
		content_type = s;	
	}
	
	public File
	getExecFile()
	{
		return( exec );
	}
	
	public void
	setExecFile(
		File	file )
	{
		exec = file;
	}
	
	/**
	 * Writes the HKCR association: .ext points to key and names its content type, and key gets
	 * its name, icon (exe index 0) and open command "exe" "%1". Non-Windows systems skip it.
	 * Errors are shown to the user, but the action still reports success so the install goes on.
	 */
	public boolean 
	execute(
		Context context ) 
	
		throws UserCanceledException 
	{

		if ( !Util.isWindows()){
			
			return true;
		}
		
		try{
			String execPath = context.getDestinationFile(exec).getAbsolutePath();
			
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, "." + extension, "", key);
			
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, key, "", assoc_name );
									
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, "." + extension, "Content Type", content_type);
						
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, key + "\\DefaultIcon", "", execPath+",0" );
			
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, key + "\\shell", "", "open");
						
			WinRegistry.setValue(RegistryRoot.HKEY_CLASSES_ROOT, key + "\\shell\\open\\command", "", "\"" + execPath +"\" \"%1\"");
						
			
		}catch( Throwable e){
			
			InstallUtil.showException( e );
			return( true );
		}
		
		return true;
	}
}
