/*
 * Disables the forward button of the current wizard screen from an install action. The button is
 * reached through StandardScreen's private btnForward field by reflection on the ScreenEnvelope
 * that InstallUtil returns, and the action reports success.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.frontend.ScreenEnvelope;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.install4j.runtime.wizard.StandardScreen;
import com.calremex.install4j.InstallUtil;

import java.lang.reflect.Field;

import javax.swing.JButton;

public class I4jScript_Internal_9 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		
		try {
			ScreenEnvelope se = InstallUtil.getScreenEnvelope(context);
			Field btnForwardField = StandardScreen.class.getDeclaredField("btnForward");
			btnForwardField.setAccessible(true);
			JButton forwardButton = (JButton)btnForwardField.get(se);
			
			// The button stays disabled until some other code enables it again.
			forwardButton.setEnabled(false);
			
		} catch (Exception e) {
	
		}
		
		// Because any Exception above is swallowed, the action returns true even when the button
		// could not be found or disabled.
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
