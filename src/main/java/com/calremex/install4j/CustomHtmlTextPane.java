/*
 * Swing text pane that reloads its content only when the sanitized text differs from what it
 * currently shows. It switches between an HTML kit, styled from the look-and-feel text field font,
 * and a plain styled kit, then scrolls back to the top.
 */
package com.calremex.install4j;

import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.util.HtmlTextPane;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.UIManager;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class 
CustomHtmlTextPane
	extends HtmlTextPane
{
	public void
	updateText(
		String		text,
		int			size_increase )
	{
		// Sanitizing first means the comparison is made against the cleaned text; a getText
		// failure counts as empty, so the new text is loaded.
		text = InstallerUtil.sanitizeHTML( text );
		
		String existingText;
		
		try{
			existingText = getText();
	
		}catch( Exception e ){
			
			existingText = "";	
		}
	
		if (!existingText.equals(text)) {
			
			boolean	is_html = text.toLowerCase().indexOf( "<html>" ) > -1;
			
			if ( is_html ){
				
				setEditorKit(new HTMLEditorKit());
				Font font = UIManager.getFont("TextField.font");
				HTMLDocument document = (HTMLDocument) getDocument();
				StyleSheet sheet = document.getStyleSheet();
				// Example: a 12pt text field font with size_increase 2 gives a body font-size of
				// 14pt.
				sheet.addRule("body {" + "font-size : "
						+ (font.getSize() + size_increase) + "pt; }");
				sheet.addRule("body {" + "font-family :" + font.getFontName()
						+ "; }");
				sheet.addRule("body {background-color : #FFFFFF}");
			}else{
				setEditorKit(new StyledEditorKit());
				setText("");
				setEditorKit(new StyledEditorKit());
				setFont(UIManager.getFont("TextField.font"));
			}
			setText(text);
			setCaretPosition(0);
			scrollRectToVisible(new Rectangle(0, 0, 0, 0));
		}
	}
}
