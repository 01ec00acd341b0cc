/*
 * Condition for the desktop-link action. It returns false only when the createDesktopLinkAction
 * variable holds Boolean false, and true when that variable is true or unset.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_44
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
	    Boolean createDesktopLinkSelected = (Boolean)context.getVariable("createDesktopLinkAction");
	    // The null check makes an unset variable count as selected and avoids unboxing a null.
	    if(createDesktopLinkSelected != null && !createDesktopLinkSelected)
	      return false;
	    return true;
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((InstallerContext)objects[0], (InstallAction)objects[1]) ));
	}
}
