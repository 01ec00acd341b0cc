// Stand-in for install4j's com.install4j.api.context.ProgressInterface.
package com.install4j.api.context;

public interface
ProgressInterface
{
	public void setPercentCompleted( int percent );
}
