import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.SwingUtilities;

/*

 Enable the next button after a short delay, waiting in a
  separate thread so that the main i4j swing thread is not blocked
   */
public class
I4jScript_Internal_33
  extends Script
{
	private
	void
	eval(
			final InstallerContext context,
			InstallerScreen screen,
			FormEnvironment env )
	
			throws Exception
	{
		// Without a wizard context there are no wizard buttons, so nothing is scheduled.
		if (context.getWizardContext() != null  ) {
			new Thread() {
				public void
				run()
				{
					try{
						// The wait runs on this background thread so the Swing thread is not
						// blocked. An interrupt only cuts the wait short, and the button is still
						// enabled.
						Thread.sleep(500);
						
					}catch( Exception e ){
					}
					
					// The button change is posted back to the Swing event thread, which is the
					// only thread allowed to touch the component.
					SwingUtilities.invokeLater(new Runnable() {
						public void
						run()
						{
							context.getWizardContext().setNextButtonEnabled( true );
						}
					});
				}
			}.start();
		}
	}

	protected Object
	evaluate( Object[] objects)

	throws Exception
	{
		// The runtime passes context, screen and form environment in this fixed order.
		eval(
				(InstallerContext)objects[0],
				(InstallerScreen)objects[1],
				(FormEnvironment)objects[2] );

		return null;
	}
}
