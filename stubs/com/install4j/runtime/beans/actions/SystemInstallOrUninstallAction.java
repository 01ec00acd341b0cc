// Stand-in for install4j's com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction: an
// action whose install and uninstall both run execute.
package com.install4j.runtime.beans.actions;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

public abstract class
SystemInstallOrUninstallAction
{
	protected abstract boolean execute( Context context ) throws UserCanceledException;

	public boolean
	install(
		InstallerContext	context )

		throws UserCanceledException
	{
		return( execute( context ));
	}

	public boolean
	uninstall(
		UninstallerContext	context )

		throws UserCanceledException
	{
		return( execute( context ));
	}
}
