/*
 * Sets up an HTML license form component. It casts the form's screen to the offer screen type,
 * points the component at that screen's license file, and shrinks the component to height 200 when
 * the popup compiler variable reads as true.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.ConduitOfferScreen;
import com.calremex.install4j.HTMLEulaComponent;

public class
I4jScript_Internal_36
  extends Script
{
	private void
	eval(
		Context			context,
		FormComponent	fc,
		FormEnvironment	env )

		throws Exception
	{
		ConduitOfferScreen		screen = (ConduitOfferScreen)env.getScreen();

		((HTMLEulaComponent)fc).setLicenseFile(screen.getEulaFile());

		// Boolean.parseBoolean gives false for null or any text other than "true" (case ignored),
		// so an unset variable keeps the default height.
		if ( Boolean.parseBoolean( context.getCompilerVariable( "SHOW_CONDUIT_POPUP"))){

			((HTMLEulaComponent)fc).setHeight(200);
		}

	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		eval((Context)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2] );
		return( null );
	}
}
