// Stand-in for install4j's com.install4j.api.actions.UninstallAction.
package com.install4j.api.actions;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

public interface
UninstallAction
{
	public boolean uninstall( UninstallerContext context ) throws UserCanceledException;
}
