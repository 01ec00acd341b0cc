/*
 * Screen condition taken from the PLUS_INSTALL compiler variable, a value fixed when the installer
 * is built.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_19 extends Script {
	private boolean eval(InstallerContext context, InstallerScreen screen)
			throws Exception {
		// Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" or null
		// all give false.
		return Boolean.parseBoolean(context.getCompilerVariable("PLUS_INSTALL"));
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallerScreen) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
