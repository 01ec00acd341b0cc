/*
 * A screen condition that returns false in unattended mode and true otherwise, so the guarded
 * screen appears only in interactive installs.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_6
extends Script
{
	private boolean eval(InstallerContext context, InstallerScreen screen)
			throws Exception
	{
		if (context.isUnattended()) {
			return false;
		}
		
		return true;
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		// The screen argument is cast by position but not consulted by eval.
		return( PrimitiveWrapper.wrap(eval( (InstallerContext) arguments[0], (InstallerScreen) arguments[1] ) ));
	}
}
