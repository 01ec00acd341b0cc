/*
 * Sets the icon of a form label from the image named by the offer screen held in the context. The
 * image is set only when the screen names an image and the file that context.getExternalFile
 * returns exists; otherwise the label keeps its current icon.
 */
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.TuneUpOfferScreen;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class I4jScript_Internal_80 extends Script {

	private void eval(Context context, FormComponent component, FormEnvironment form, JLabel imageLabel) throws Exception {
		ExternalFile image = ((TuneUpOfferScreen)context.getVariable("TUNEUP_OFFER_SCREEN")).getTuneupImageWindows();
		
		if (image != null) {
			File imageFile = context.getExternalFile(image, false);
			// A missing file is skipped silently rather than giving the label a broken icon.
			if (imageFile.exists()) {
				imageLabel.setIcon(new ImageIcon(imageFile.getPath()));
			}
		}
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// args[3] must be the JLabel that receives the icon.
		eval((Context)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]);
		return null;
	}
}
