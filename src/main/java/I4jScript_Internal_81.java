/*
 * Fills a text pane with an HTML link to the license file named by the offer screen held in the
 * context. The link is written only when the screen names a license and the file that
 * context.getExternalFile returns exists; otherwise the pane keeps its text.
 */
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.TuneUpOfferScreen;

import java.io.File;

import javax.swing.JTextPane;

public class I4jScript_Internal_81 extends Script {

	private void eval(Context context, FormComponent component, FormEnvironment form, JTextPane licenseLink) throws Exception {
		ExternalFile license = ((TuneUpOfferScreen)context.getVariable("TUNEUP_OFFER_SCREEN")).getTuneupLicense();
		
		if (license != null) {
			File licenseFile = context.getExternalFile(license, false);
			if (licenseFile.exists()) {
				licenseLink.setText("<html><a href=\"file://" + licenseFile.getAbsolutePath() + "\">TuneUp License</a></html>");
			}
		}
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// args[3] must be the JTextPane that shows the link.
		eval((Context)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]);
		return null;
	}
}
