/*
 * Runs as an uninstall action that sets progress to 5 percent, then asks InstallUtil to shut down
 * any running client instance before it reports true.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_84 extends Script {

	private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
		context.getProgressInterface().setPercentCompleted(5);
		
		InstallUtil.shutdownRunningClientInstance(context);
		// Any exception from the shutdown call propagates instead of reaching this return.
		return true;
	}

	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0], (UninstallAction)args[1]));
	}
}
