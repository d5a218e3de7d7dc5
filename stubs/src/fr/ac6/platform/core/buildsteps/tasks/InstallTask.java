/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * Base of the package types' install tasks
 */
public abstract class InstallTask extends AbstractTask {

	public InstallTask() {
		super("Install", null);
	}

	public InstallTask(String name, IPlatformPackage pkg) {
		super(name, pkg);
	}
}
