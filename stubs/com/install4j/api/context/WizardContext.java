// Stand-in for install4j's com.install4j.api.context.WizardContext: the shown envelope's buttons.
package com.install4j.api.context;

public interface
WizardContext
{
	public void setCancelButtonVisible( boolean visible );

	public void setNextButtonEnabled( boolean enabled );
}
