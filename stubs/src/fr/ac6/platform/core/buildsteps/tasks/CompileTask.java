/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.definitions.IPlatformPackage;

/**
 * Base of the package types' compile tasks
 */
public abstract class CompileTask extends AbstractTask {

	public CompileTask() {
		super("Compile", null);
	}

	public CompileTask(String name, IPlatformPackage pkg) {
		super(name, pkg);
	}
}
