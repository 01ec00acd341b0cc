/*
 * Returns false when InstallUtil reads the DISABLE_AUTO_LAUNCH compiler variable as true, and true
 * otherwise; the result reaches the caller through PrimitiveWrapper.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_78 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
				
		if (InstallUtil.getBooleanCompilerVariable(context, "DISABLE_AUTO_LAUNCH")) {
			return false;
		}
		
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// args[0] must be the InstallerContext and args[1] the InstallAction, or the casts throw.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
