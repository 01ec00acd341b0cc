// Stand-in for install4j's com.install4j.runtime.installer.helper.Script: the base of the scripts that
// the install4j compiler generates; the host runs one through run.
package com.install4j.runtime.installer.helper;

public abstract class
Script
{
	protected abstract Object evaluate( Object[] args ) throws Exception;

	public Object
	run(
		Object...	args )

		throws Exception
	{
		return( evaluate( args ));
	}
}
