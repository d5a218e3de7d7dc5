package fr.ac6.platform.meson.factory;

import fr.ac6.platform.core.packages.AbstractPackageFactory;
import fr.ac6.platform.core.packages.PackageNature;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.meson.core.MesonPlatformPackage;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubMonitor;

/**
 * Creates MesonPlatformPackage instances and their workspace projects.
 */
public class MesonPackageFactory
		extends
			AbstractPackageFactory {

	/**
	 * Instantiate a new package
	 */
	@Override
	public IPlatformPackage createNewPackage(String pkg_name, String pkg_ver,
			String pkg_rev) {
		return new MesonPlatformPackage(pkg_name, pkg_ver, pkg_rev);
	}

	/**
	 * Create an new project within the workspace from the given package
	 * directory
	 * 
	 * @param mkPackage  Package owner
	 * @param projectDir Package directory
	 * @param monitor    Progress monitor for displayed progression
	 * @return {@link IProject} the created project or null in case of error
	 * @throws OperationCanceledException
	 */
	@Override
	protected IProject newProject(IPlatformPackage mkPackage, File projectDir,
			IProgressMonitor monitor) throws OperationCanceledException {
		// A missing package directory gives null before the monitor is used.
		try {
			// test if project directory exists
			if (!projectDir.exists())
				return null;

			// Test if project already created
			IProject newProject = mkPackage.getIProject();
			// An existing project is returned as is: it is not reopened and its nature is not
			// added again.
			if (newProject.exists())
				return newProject;

			// Create the project
			monitor.beginTask("Create Meson project into workspace (please wait...)", IProgressMonitor.UNKNOWN);

			// Create and open the project
			newProject.create(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			// The project must be open before the nature is added and the refresh is run. It is
			// closed again at the end, so the returned project is closed.
			newProject.open(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));

			// Assign PackageNature to the new project
			PackageNature.addNature(newProject, monitor);

			// Refresh the project
			newProject.refreshLocal(IResource.DEPTH_INFINITE, SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));

			// Close the project
			newProject.close(SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));

			// Done
			monitor.done();
			// Return the created project
			return newProject;

		} catch (CoreException e) {
			// A CoreException is printed, the half-built project is removed (its folder is
			// kept) so that a later call creates it again, and the method then returns null.
			e.printStackTrace();
			try {
				mkPackage.getIProject().delete(IResource.NEVER_DELETE_PROJECT_CONTENT,
						SubMonitor.convert(monitor, IProgressMonitor.UNKNOWN));
			} catch (CoreException e1) {
				e1.printStackTrace();
			}
		}

		return null;
	}
}
