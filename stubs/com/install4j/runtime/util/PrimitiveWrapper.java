// Stand-in for install4j's com.install4j.runtime.util.PrimitiveWrapper.
package com.install4j.runtime.util;

public class
PrimitiveWrapper
{
	public static Boolean
	wrap(
		boolean		value )
	{
		return( Boolean.valueOf( value ));
	}
}
