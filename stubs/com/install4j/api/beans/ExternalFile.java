// Stand-in for install4j's com.install4j.api.beans.ExternalFile: a file shipped beside the installer.
package com.install4j.api.beans;

public class
ExternalFile
{
	private final String	path;

	public
	ExternalFile(
		String	path )
	{
		this.path = path;
	}

	public String
	getPath()
	{
		return( path );
	}
}
