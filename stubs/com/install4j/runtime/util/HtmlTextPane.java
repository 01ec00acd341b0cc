// Stand-in for install4j's com.install4j.runtime.util.HtmlTextPane: a read-only text pane, so that its
// links can be followed.
package com.install4j.runtime.util;

import javax.swing.JTextPane;

public class
HtmlTextPane
	extends JTextPane
{
	public
	HtmlTextPane()
	{
		setEditable( false );
	}
}
