/*
 * Changes a checkbox's font on macOS only, to a plain 11-point font. On other systems the checkbox
 * keeps its existing font.
 */
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

import javax.swing.JCheckBox;

public class
I4jScript_Internal_40
  extends Script
{
	private void
	eval(
		Context			context,
		FormComponent	fc,
		FormEnvironment	env,
		JCheckBox		checkBox)

		throws Exception
	{
		if( Util.isMacOS()){ 
			// deriveFont keeps the base font's family and changes only the style, to PLAIN, and
			// the size, to 11.
			checkBox.setFont(new Font(null).deriveFont(Font.PLAIN, 11)); 
		}

	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		eval((Context)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2], (JCheckBox)objects[3] );
		return( null );
	}
}
