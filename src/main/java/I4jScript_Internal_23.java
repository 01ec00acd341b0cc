/*
 * Logs INSTALL_LICENSE_PASSED, then hands the license from VUZE_PLUS_LICENSE to
 * VuzePlus.writeVuzeLicense. The event is logged before the write, so it is recorded even if
 * writing throws.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.VuzePlus;

public class I4jScript_Internal_23 extends Script {
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {
	
		InstallUtil.logInstallEvent(context, "INSTALL_LICENSE_PASSED");
		
		String license = (String) context.getVariable("VUZE_PLUS_LICENSE");
		
		VuzePlus.writeVuzeLicense(context, license);
		
		// Success is reported unconditionally, so only an exception from the write makes this
		// action fail.
		return true;
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallAction) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
