/*
 * Returns false for an unattended uninstall and true otherwise, and the result reaches the caller
 * boxed by PrimitiveWrapper.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_85 extends Script {

	private boolean eval(UninstallerContext context, UninstallerScreen screen) throws Exception {
		if (context.isUnattended()) {
			return false;
		}
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// args must hold the uninstaller context at index 0 and the screen at index 1.
		return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0], (UninstallerScreen)args[1]));
	}
}
