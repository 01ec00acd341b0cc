/*
 * Returns the install flag that the second offer's action writes, wrapped by PrimitiveWrapper as
 * the script's boolean result.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_79 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return context.getBooleanVariable("INSTALL_TUNEUP");
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// The result depends only on the context; the action passed in args[1] is cast but not
		// used.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}
}
