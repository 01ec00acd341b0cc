/*
 * Condition for the quick-launch action. It returns false only when the
 * createQuicklaunchIconAction variable holds Boolean false, and true when that variable is true or
 * unset.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class
I4jScript_Internal_45
  extends Script
{
	private boolean
	eval(
		InstallerContext	context,
		InstallAction		action

		)

		throws Exception
	{
	    Boolean createQuicklaunchIconSelected = (Boolean)context.getVariable("createQuicklaunchIconAction");
	    // The null check makes an unset variable count as selected and avoids unboxing a null.
	    if(createQuicklaunchIconSelected != null && !createQuicklaunchIconSelected)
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
