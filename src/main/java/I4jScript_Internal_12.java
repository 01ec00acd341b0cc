/*
 * Condition that holds unless CUSTOMIZE_INSTALL reads as true, the inverse of what _13 checks for
 * interactive runs; evaluate casts the two arguments by position and wraps the boolean result.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
	private boolean eval(InstallerContext context, InstallAction action)
			throws Exception {			
		return !context.getBooleanVariable("CUSTOMIZE_INSTALL");
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallAction) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
