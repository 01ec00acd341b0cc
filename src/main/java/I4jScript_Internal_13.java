/*
 * Screen condition that is true for an interactive run where CUSTOMIZE_INSTALL is true, as _11
 * sets after an unwritable directory check.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {
	private boolean eval(InstallerContext context, InstallerScreen screen)
			throws Exception {
		// Unattended runs yield false before the variable is read.
		if (context.isUnattended()) {
			return false;
		}
		return context.getBooleanVariable("CUSTOMIZE_INSTALL");
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallerScreen) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
