// Stand-in for install4j's com.install4j.api.actions.InstallAction.
package com.install4j.api.actions;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UserCanceledException;

public interface
InstallAction
{
	/**
	 * install4j's InstallAction also declares rollback and isRollbackSupported, which this one
	 * leaves out.
	 */
	public boolean install( InstallerContext context ) throws UserCanceledException;
}
