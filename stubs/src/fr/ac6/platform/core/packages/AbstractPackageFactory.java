/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.packages;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Base of the factories registered for a package type
 */
public abstract class AbstractPackageFactory {

	public abstract IPlatformPackage createNewPackage(String pkg_name, String pkg_ver, String pkg_rev);

	protected abstract IProject newProject(IPlatformPackage mkPackage, File projectDir,
			IProgressMonitor monitor) throws OperationCanceledException;

	/**
	 * Creates the workspace project of the package over its folder
	 */
	public IProject createProject(IPlatformPackage mkPackage, File projectDir, IProgressMonitor monitor) {
		return newProject(mkPackage, projectDir, monitor);
	}
}
