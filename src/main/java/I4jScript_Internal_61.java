/*
 * Makes the checkbox component's font bold at a fixed 13 point, keeping its current family name.
 * Any earlier size or style is replaced.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.CheckboxWithUrlTextComponent;

import java.awt.Font;

public class I4jScript_Internal_61
extends Script
{
	private void eval(Context context, FormComponent formComponent, FormEnvironment env, CheckboxWithUrlTextComponent cb)
			throws Exception
	{
		cb.setFont( new Font( cb.getFont().getName(), Font.BOLD, 13));
		
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		// arguments[3] must be the CheckboxWithUrlTextComponent itself, and the other three
		// arguments are cast but unused.
		eval( (Context) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (CheckboxWithUrlTextComponent) arguments[3] );
		return( null );
	}
}
