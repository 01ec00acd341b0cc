/*
 * Loads the EULA text for an offer form by passing the screen's EULA file to the component. The
 * form's screen must be a BingOfferScreen and the component an HTMLEulaComponent; attached
 * anywhere else, either cast throws ClassCastException.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.BingOfferScreen;
import com.calremex.install4j.HTMLEulaComponent;

public class I4jScript_Internal_29 extends Script {
	private void eval(Context context, FormComponent formComponent,
			FormEnvironment formEnvironment) throws Exception {
		BingOfferScreen screen = (BingOfferScreen) formEnvironment.getScreen();
		HTMLEulaComponent comp = (HTMLEulaComponent) formComponent;

		comp.setLicenseFile(screen.getEulaFile());
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((Context) args[0], (FormComponent) args[1],
				(FormEnvironment) args[2]);
		return null;
	}
}
