/*
 * Tests the HTML form components and the text pane they use. HTMLEulaComponent is shown in a
 * wizard window, then given a new licence file and height, and the panes already shown must pick
 * up both. CheckboxWithUrlTextComponent is checked for link text, link activation, its variable
 * binding, disabling and font. CustomHtmlTextPane.updateText is checked for plain versus HTML text
 * and for keeping its document when the text is unchanged.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.screens.FormScreen;

import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

public class
FormComponentsTest
	extends InstallerTestSupport
{
	/**
	 * Reads the document's content rather than getText, so HTML markup is not in the result.
	 */
	private static String
	textOf(
		CustomHtmlTextPane	pane )
		throws Exception
	{
		return( pane.getDocument().getText( 0, pane.getDocument().getLength()));
	}

	private File
	licence(
		String		name,
		String		body )
		throws Exception
	{
		File	file = temp.newFile( name );

		// Wraps body in a minimal HTML page; TemporaryFolder.newFile fails if the name already
		// exists, so names must differ within a test.
		Files.write( file.toPath(), ( "<html><body>" + body + "</body></html>" ).getBytes( "UTF-8" ));

		return( file );
	}

	@Test
	public void
	htmlLicenceShownAndChangedBeforeAndAfterShowing()
		throws Exception
	{
		HTMLEulaComponent	eula = new HTMLEulaComponent();
		FormScreen			screen = new FormScreen();

		screen.addFormComponent( "eula", eula );
		screen.setInstallerContext( context );
		eula.setLicenseFile( new ExternalFile( licence( "first.html", "First terms" ).getPath()));
		eula.setHeight( 120 );
		show( screen );

		// The same scroll pane and text pane are held through the later steps, so the asserts
		// after the change show they were updated in place.
		JScrollPane			scroll = (JScrollPane)eula.getCenterComponent();
		CustomHtmlTextPane	pane = (CustomHtmlTextPane)scroll.getViewport().getView();

		assertTrue( textOf( pane ).contains( "First terms" ));
		assertEquals( 120, scroll.getPreferredSize().height );

		eula.setLicenseFile( new ExternalFile( licence( "second.html", "Second terms" ).getPath()));
		eula.setHeight( 300 );

		assertTrue( textOf( pane ).contains( "Second terms" ));
		assertEquals( 300, scroll.getPreferredSize().height );

		HTMLDocument	document = (HTMLDocument)pane.getDocument();

		// The body rule's font size is the TextField.font size plus 2 points; for example a
		// 12-point field font gives 14pt.
		assertEquals(( UIManager.getFont( "TextField.font" ).getSize() + 2 ) + "pt", document.getStyleSheet().getRule( "body" ).getAttribute( CSS.Attribute.FONT_SIZE ).toString());
	}

	@Test
	public void
	checkboxTextLinksOpenInTheBrowser()
		throws Exception
	{
		CheckboxWithUrlTextComponent	box = new CheckboxWithUrlTextComponent();
		FormScreen						screen = new FormScreen();

		box.setVariableName( "OFFER_ACCEPTED" );
		box.setCheckboxText( "I accept the <a href=\"http://terms.example/\">terms</a>" );
		screen.addFormComponent( "box", box );
		screen.setInstallerContext( context );
		show( screen );

		// The text pane sits at index 1 of the center panel.
		CustomHtmlTextPane	pane = (CustomHtmlTextPane)((JPanel)box.getCenterComponent()).getComponent( 1 );

		// The anchor's markup is gone from the document text, leaving only its label.
		assertEquals( "I accept the terms", textOf( pane ).trim());

		// An ACTIVATED event fired by hand makes the component print showUrl with the link, which
		// log() reads.
		pane.fireHyperlinkUpdate( new HyperlinkEvent( pane, HyperlinkEvent.EventType.ACTIVATED, new URL( "http://terms.example/" )));

		assertTrue( log().contains( "showUrl http://terms.example/" ));

		// Clicking ticks the box and writes true to OFFER_ACCEPTED in the context.
		box.getCheckBox().doClick();

		assertTrue( context.getBooleanVariable( "OFFER_ACCEPTED" ));

		box.setEnabled( false );

		assertFalse( box.getCheckBox().isEnabled() || pane.isEnabled());

		Font	bold = new Font( box.getFont().getName(), Font.BOLD, 13 );

		// setFont reaches the pane's style sheet: a 13-point font gives a 13pt body rule, with no
		// 2-point increase here.
		box.setFont( bold );

		assertEquals( bold, box.getFont());
		assertEquals( "13pt", ((HTMLDocument)pane.getDocument()).getStyleSheet().getRule( "body" ).getAttribute( CSS.Attribute.FONT_SIZE ).toString());
	}

	@Test
	public void
	textPaneKeepsPlainTextPlainAndSkipsUnchangedText()
		throws Exception
	{
		CustomHtmlTextPane	pane = new CustomHtmlTextPane();

		// Text without an html tag stays plain: the document is not an HTMLDocument and the tags
		// show literally. The uppercase HTML tag below still switches to an HTMLDocument.
		pane.updateText( "Plain <b>text</b>", 2 );

		assertFalse( pane.getDocument() instanceof HTMLDocument );
		assertEquals( "Plain <b>text</b>", textOf( pane ));

		pane.updateText( "<HTML><body>Rich</body></HTML>", 2 );

		Object	document = pane.getDocument();

		assertTrue( document instanceof HTMLDocument );

		// Passing back the pane's own text keeps the same document object, so unchanged text is
		// not reloaded.
		pane.updateText( pane.getText(), 2 );

		assertSame( document, pane.getDocument());
	}
}
