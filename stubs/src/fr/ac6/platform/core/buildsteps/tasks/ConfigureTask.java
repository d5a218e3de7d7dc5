/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * Base of the package types' configure tasks
 */
public abstract class ConfigureTask extends AbstractTask {

	public ConfigureTask() {
		super("Configure", null);
	}

	public ConfigureTask(String name, IPlatformPackage pkg) {
		super(name, pkg);
	}
}
