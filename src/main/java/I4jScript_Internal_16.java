/*
 * Hides the form component it is attached to when the installer runs on macOS and leaves it
 * unchanged on other platforms; the context, form environment and check box arguments are cast but
 * unused.
 */
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_16 extends Script {
	private void eval(Context context, FormComponent formComponent,
			FormEnvironment formEnvironment, JCheckBox checkBox)
			throws Exception {
		if (Util.isMacOS()) {
			formComponent.setVisible(false);
		}
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((Context) args[0], (FormComponent) args[1],
				(FormEnvironment) args[2], (JCheckBox) args[3]);
		return null;
	}
}
