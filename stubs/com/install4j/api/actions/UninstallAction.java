// Stand-in for install4j's com.install4j.api.actions.UninstallAction.
package com.install4j.api.actions;

/**
 * Declares no method here, unlike install4j's, which declares uninstall(UninstallerContext).
 */
public interface
UninstallAction
{
}
