/*
 * Returns false for unattended runs and false when the DISABLE_OFFERS compiler variable is set.
 * Otherwise it returns whatever the offer screen's static check reports.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.TuneUpOfferScreen;

public class I4jScript_Internal_74 extends Script {

	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		if (context.isUnattended()) {
			return false;
		}

		// Because of this order, the screen's own check runs only in attended builds where offers
		// are left on.
		if (InstallUtil.getBooleanCompilerVariable(context, "DISABLE_OFFERS")) {
			return false;
		}

		return TuneUpOfferScreen.isTuneupOfferAllowed(context);
	}

	protected Object evaluate(final Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
	}
}
