/*
 * Adds a change listener to the checkbox inside the given checkbox-with-URL component. While that
 * box is selected, two other checkboxes on the same form (IDs 4838 and 4839) are enabled, and they
 * are disabled when it is cleared. Both are looked up again on every change instead of being
 * cached.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.CheckboxWithUrlTextComponent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class
I4jScript_Internal_37
  extends Script
{
	private void
	eval(
		Context							context,
		FormComponent					fc,
		final FormEnvironment			formEnvironment,
		final CheckboxWithUrlTextComponent		configurationObject)

		throws Exception
	{
		configurationObject.getCheckBox().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) {
				// Any exception, such as a component of another type under one of the IDs, is
				// caught and ignored, and neither dependent checkbox changes.
				try {
					// Reading isSelected on each event keeps the dependents in step whichever way
					// the box is toggled.
					boolean checked = configurationObject.getCheckBox().isSelected();
					CheckboxComponent selectFn = (CheckboxComponent) formEnvironment.getFormComponentById("4838");
					CheckboxComponent selectEs = (CheckboxComponent) formEnvironment.getFormComponentById("4839");
					selectFn.setEnabled(checked);
					selectEs.setEnabled(checked);
					
				} catch (Exception e) {
				}
			}
		}); 
		
	}

	protected Object
	evaluate(
		Object[]	objects)

		throws Exception
	{
		eval((Context)objects[0], (FormComponent)objects[1], 
					(FormEnvironment)objects[2], (CheckboxWithUrlTextComponent)objects[3] );
		return( null );
	}
}
