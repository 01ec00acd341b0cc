// Stand-in for install4j's com.install4j.runtime.wizard.StandardScreen: a screen's content above a
// Box that holds the button panel with the forward and cancel buttons.
package com.install4j.runtime.wizard;

import com.install4j.api.context.WizardContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class
StandardScreen
	extends JPanel
	implements WizardContext
{
	private final JButton	btnForward = new JButton( "Next >" );
	private final JButton	btnCancel = new JButton( "Cancel" );

	public
	StandardScreen(
		JComponent	content )
	{
		super( new BorderLayout());

		JPanel	buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ));

		buttons.add( btnForward );
		buttons.add( btnCancel );

		Box		box = Box.createHorizontalBox();

		box.setBorder( BorderFactory.createEmptyBorder( 5, 10, 5, 5 ));
		box.add( Box.createHorizontalGlue());
		box.add( buttons );

		add( content, BorderLayout.CENTER );
		add( box, BorderLayout.SOUTH );
	}

	public void
	setCancelButtonVisible(
		boolean		visible )
	{
		btnCancel.setVisible( visible );
	}

	public void
	setNextButtonEnabled(
		boolean		enabled )
	{
		btnForward.setEnabled( enabled );
	}
}
