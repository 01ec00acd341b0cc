/*
 * Points the installer at its install directory by delegating to
 * InstallUtil.setInstallationDirectory, then reports success; evaluate unpacks the context and
 * action from the argument array by position and returns the boolean wrapped as an Object.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

/** Script class to set the install directory. */
public class I4jScript_Internal_10 extends Script {
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {
		
		InstallUtil.setInstallationDirectory(context);

		// Always true, so only an exception from the helper makes this action fail.
		return true;
	}

	protected Object evaluate(Object[] arg) throws Exception {
		boolean ret = eval((InstallerContext) arg[0], (InstallAction) arg[1]);
		return PrimitiveWrapper.wrap(ret);
	}
}
