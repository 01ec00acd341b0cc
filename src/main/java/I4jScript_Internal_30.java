/*
 * Ties form component "4954" to the offer's check box. A change listener on the
 * CheckboxWithUrlTextComponent's inner check box enables component 4954 while the box is selected
 * and disables it otherwise.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.CheckboxWithUrlTextComponent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class I4jScript_Internal_30 extends Script {
	private void eval(Context context, FormComponent formComponent,
			final FormEnvironment formEnvironment,
			final CheckboxWithUrlTextComponent configurationObject)
			throws Exception {
		
		// Change events fire for any button model change, such as rollover or press, not only for
		// selection; reading isSelected each time gives the same outcome for those extra events.
		configurationObject.getCheckBox().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	//here we link the second checkbox's enabled state to this
            	//  checkbox's selection
            	
                try {
                	boolean enabled = configurationObject.getCheckBox().isSelected();
                	// If no component has that id, or it is not a CheckboxComponent, the exception
                	// is swallowed and nothing changes.
                	CheckboxComponent checkboxComp = (CheckboxComponent)formEnvironment.getFormComponentById("4954");
                	checkboxComp.setEnabled(enabled);
                }catch(Exception ex) {
                    
                }                
            }
        });
		
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		eval((Context) args[0], (FormComponent) args[1],
				(FormEnvironment) args[2], (CheckboxWithUrlTextComponent) args[3]);
		return null;
	}
}
