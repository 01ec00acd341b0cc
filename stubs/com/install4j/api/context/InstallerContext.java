// Stand-in for install4j's com.install4j.api.context.InstallerContext.
package com.install4j.api.context;

import java.io.File;

public interface
InstallerContext
	extends Context
{
	public void setInstallationDirectory( File dir );
}
