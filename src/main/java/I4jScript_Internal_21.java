/*
 * Logs the INSTALL_LICENSE_ENTRY event, then moves keyboard focus to the form component with id
 * "5635" on the current screen.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_21 extends Script {
	private void eval(InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
		InstallUtil.logInstallEvent(context, "INSTALL_LICENSE_ENTRY");
		
		FormComponent tf = formEnvironment.getFormComponentById("5635");
		
		// A missing component yields null here, and the check skips the focus request rather than
		// throwing.
		if(tf != null) {
			tf.requestFocus();			
		}
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (InstallerScreen) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
