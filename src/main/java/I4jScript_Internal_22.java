/*
 * Validates the license held in VUZE_PLUS_LICENSE with VuzePlus.validateLicense and returns its
 * verdict as the script result, wrapped for the install4j runtime.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.VuzePlus;

public class I4jScript_Internal_22 extends Script {
	private boolean eval(InstallerContext context, InstallerScreen screen,
			FormEnvironment formEnvironment) throws Exception {
	
		// The cast needs a String or null; any other object in the variable throws
		// ClassCastException before validation.
		String license = (String) context.getVariable("VUZE_PLUS_LICENSE");
		
		return VuzePlus.validateLicense(context, license);
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallerScreen) args[1], (FormEnvironment) args[2]);
		return PrimitiveWrapper.wrap(result);
	}
}
