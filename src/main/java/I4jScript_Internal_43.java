/*
 * Action that sets progress to 5 percent when a UI is present, then calls
 * InstallUtil.shutdownRunningClientInstance, and reports success.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class
I4jScript_Internal_43
  extends Script
{
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {
		// Only the progress update depends on unattended mode. The shutdown call runs either way.
		if (!context.isUnattended())
			context.getProgressInterface().setPercentCompleted(5);
		
		InstallUtil.shutdownRunningClientInstance(context);
		
		return true;
	}

	protected Object evaluate(Object[] objects) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) objects[0],
				(InstallAction) objects[1]));
	}
}
