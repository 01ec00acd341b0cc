/*
 * Screen condition that defers entirely to ConduitOfferScreen.isOfferAllowed for the current
 * context, so that method alone decides the result; the screen argument is cast but not used.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.ConduitOfferScreen;

public class I4jScript_Internal_31 extends Script {
	private boolean eval(InstallerContext context, InstallerScreen screen)
			throws Exception {
		return ConduitOfferScreen.isOfferAllowed(context);
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		boolean result = eval((InstallerContext) args[0],
				(InstallerScreen) args[1]);
		return PrimitiveWrapper.wrap(result);
	}
}
