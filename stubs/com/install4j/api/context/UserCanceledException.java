// Stand-in for install4j's com.install4j.api.context.UserCanceledException.
package com.install4j.api.context;

public class
UserCanceledException
	extends Exception
{
}
