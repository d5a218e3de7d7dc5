/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.settings;

public interface ISetting {

	public String getValue();

	public void setValue(String value);
}
