/*
 * Sets the label's icon to the image taken from the offer screen stored in XOBNI_OFFER_SCREEN. The
 * label is left unchanged when the screen has no image or the resolved file does not exist.
 */
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.XobniOfferScreen;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class I4jScript_Internal_60
extends Script
{
	private void eval(Context context, FormComponent formComponent, FormEnvironment env, JLabel label)
			throws Exception
	{
		XobniOfferScreen os = (XobniOfferScreen)context.getVariable( "XOBNI_OFFER_SCREEN" );
		
		ExternalFile	xobniImage = os.getXobniImageWindows();
		
		if ( xobniImage != null ){
			// Resolves the external file reference to a local File, and the exists check keeps a
			// missing file from replacing the current icon.
			File file = context.getExternalFile(xobniImage, false);
			if (file.exists()) {
				label.setIcon(new ImageIcon(file.getPath()));
			}
		}
	}

	protected Object
	evaluate( Object[] arguments )
		throws Exception
	{
		eval( (Context) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (JLabel) arguments[3] );
		return( null );
	}
}
