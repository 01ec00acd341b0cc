/*
 * Action condition that returns INSTALL_BING_TOOLBAR, the flag _27 sets only when the offer was
 * both accepted and confirmed with Next; the action argument is cast but unused.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_28 extends Script {
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {		
		return (context.getBooleanVariable("INSTALL_BING_TOOLBAR")) ;
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallAction) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
