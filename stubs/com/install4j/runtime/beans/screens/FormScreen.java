// Stand-in for install4j's com.install4j.runtime.beans.screens.FormScreen: a screen that shows its
// form components' center components, one under the other, and is their form environment.
package com.install4j.runtime.beans.screens;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.screens.Screen;
import com.install4j.api.screens.UninstallerScreen;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class
FormScreen
	implements InstallerScreen, UninstallerScreen, FormEnvironment
{
	private static final Pattern	VARIABLE = Pattern.compile( "\\$\\{(installer|compiler):([^}]*)\\}" );

	private final Map<String,AbstractFormComponent>	components = new LinkedHashMap<String,AbstractFormComponent>();

	private Context		context;

	public void
	setInstallerContext(
		InstallerContext	context )
	{
		setContext( context );
	}

	public void
	setUninstallerContext(
		UninstallerContext	context )
	{
		setContext( context );
	}

	private void
	setContext(
		Context		context )
	{
		this.context = context;

		for ( AbstractFormComponent component : components.values()){

			component.setContext( context );
		}
	}

	public void
	addFormComponent(
		String					id,
		AbstractFormComponent	component )
	{
		components.put( id, component );

		component.setContext( context );
	}

	public FormEnvironment
	getFormEnvironment()
	{
		return( this );
	}

	public FormComponent
	getFormComponentById(
		String		id )
	{
		return( components.get( id ));
	}

	public Screen
	getScreen()
	{
		return( this );
	}

	/** Replaces ${installer:NAME} with the variable and ${compiler:NAME} with the compiler variable. */
	public String
	replaceVariables(
		String		text )
	{
		if ( text == null ){

			return( null );
		}

		Matcher			matcher = VARIABLE.matcher( text );
		StringBuffer	result = new StringBuffer();

		// Only the installer and compiler prefixes are replaced; install4j also replaces others,
		// such as ${i18n:KEY} and ${sys:NAME}, which stay as written here.
		while ( matcher.find()){

			Object	value = matcher.group( 1 ).equals( "installer" ) ? context.getVariable( matcher.group( 2 )) : context.getCompilerVariable( matcher.group( 2 ));

			matcher.appendReplacement( result, Matcher.quoteReplacement( value == null ? "" : value.toString()));
		}

		matcher.appendTail( result );

		return( result.toString());
	}

	public JComponent
	createComponent()
	{
		JPanel				panel = new JPanel( new GridBagLayout());
		GridBagConstraints	c = new GridBagConstraints();

		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.insets = new Insets( 5, 10, 5, 10 );

		for ( AbstractFormComponent component : components.values()){

			panel.add( component.getCenterComponent(), c );
		}

		c.weighty = 1;
		panel.add( new JPanel(), c );

		return( panel );
	}
}
