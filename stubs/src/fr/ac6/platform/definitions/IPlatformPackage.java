/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.definitions;

import fr.ac6.platform.core.settings.SettingStore;

import java.util.List;

import org.eclipse.core.resources.IProject;

public interface IPlatformPackage {

	public String getName();

	public String getTypeId();

	/**
	 * Task id sequences in the order they were generated: build, package, clean
	 */
	public List<String[]> getTaskSequences();

	/**
	 * The workspace project named after the package, created or not
	 */
	public IProject getIProject();

	public SettingStore getSettingStore();
}
