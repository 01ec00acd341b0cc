/*
 * Condition that returns the inverse of the popup compiler variable. The result is true unless
 * that variable reads as true.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class
I4jScript_Internal_41
  extends Script
{
	private boolean
	eval(
		Context			context,
		FormComponent	fc,
		FormEnvironment	env,
		JCheckBox		cb)

		throws Exception
	{
		// parseBoolean gives false for null or any value other than "true" (case ignored), so an
		// unset variable makes this method return true.
		boolean hide = Boolean.parseBoolean( context.getCompilerVariable( "SHOW_CONDUIT_POPUP"));
		
		return( !hide );
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		return( PrimitiveWrapper.wrap( eval((Context)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2], (JCheckBox)objects[3] )));
	}
}
