/*
 * Replaces a check box's own label with an HTML pane, so the label text can hold links that open
 * in the browser. createCenterComponent takes the inherited check box, clears its text and lays
 * the pane beside it. A font given to setFont is kept in a field and reapplied each time the panel
 * is rebuilt.
 */
package com.calremex.install4j;

import com.install4j.api.Util;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

/**
 * Check box whose text may hold links: the text shows in an HTML pane beside the box, and a link
 * opens in the browser.
 */
public class 
CheckboxWithUrlTextComponent
	extends CheckboxComponent
{
	/**
	 * One pane serves the component's whole life, so the link listener and any font set before
	 * createCenterComponent still apply to the text shown later.
	 */
	private final CustomHtmlTextPane	text_pane = new CustomHtmlTextPane();
	
	private Font	font;
	
	public
	CheckboxWithUrlTextComponent()
	{
		text_pane.setOpaque( false );
		
		text_pane.addHyperlinkListener( new HyperlinkListener() {
			public void hyperlinkUpdate( HyperlinkEvent e ) {
				if ( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ){
					// Only ACTIVATED, a click, opens the URL; hovering over a link does nothing.
					Util.showUrl( e.getURL());
				}
			}
		});
	}
	
	public JCheckBox
	getCheckBox()
	{
		// Goes to the superclass because the override below returns this, not the check box.
		return((JCheckBox)super.getConfigurationObject());
	}
	
	/**
	 * Scripts get the component itself.
	 */
	public Object
	getConfigurationObject()
	{
		return( this );
	}
	
	public JComponent
	createCenterComponent()
	{
		JCheckBox	check_box = (JCheckBox)super.createCenterComponent();
		
		// Cleared so the text is not drawn twice, once by the box and once by the pane.
		check_box.setText( null );
		
		String	text = getCheckboxText();
		
		// Plain text is wrapped: "Install <a href=...>toolbar</a>" becomes "<html>Install
		// ...</html>". Text already holding <html>, in any case, is passed as it is.
		text_pane.updateText( text.toLowerCase().indexOf( "<html>" ) == -1 ? "<html>" + text + "</html>" : text, 0 );
		
		if ( font != null ){
			
			setFont( font );
		}
		
		JPanel	panel = new JPanel( new BorderLayout());
		
		panel.add( check_box, BorderLayout.WEST );
		panel.add( text_pane, BorderLayout.CENTER );
		
		return( panel );
	}
	
	public Font
	getFont()
	{
		// Without a font of its own, the pane's current font is reported.
		return( font == null ? text_pane.getFont() : font );
	}
	
	/**
	 * The text's font, kept when the text is shown again.
	 */
	public void
	setFont(
		Font	f )
	{
		font = f;
		
		text_pane.setFont( f );
		
		// The style rule keeps the family, size and weight when the HTML body sets its own
		// styling.
		if ( text_pane.getDocument() instanceof HTMLDocument ){
			
			((HTMLDocument)text_pane.getDocument()).getStyleSheet().addRule(
					"body { font-family : " + f.getFamily() + "; font-size : " + f.getSize() + "pt; font-weight : " + ( f.isBold() ? "bold" : "normal" ) + "; }" );
		}
	}
	
	public void
	setEnabled(
		boolean		enabled )
	{
		getCheckBox().setEnabled( enabled );
		
		text_pane.setEnabled( enabled );
	}
}
