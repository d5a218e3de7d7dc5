/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here: the host's part of
 * building a Meson package, and no more. Arguments: <meson source dir> [-settings].
 */
package fr.ac6.platform.host;

import fr.ac6.platform.core.buildsteps.tasks.AbstractTask;
import fr.ac6.platform.core.packages.AbstractPackageFactory;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class HostApplication implements IApplication {

	public static final String MESON_TYPE_ID = "fr.ac6.platform.c.meson";

	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		File sources = new File(args[0]).getAbsoluteFile();
		AbstractPackageFactory factory = (AbstractPackageFactory) element("packageFactories", "type", MESON_TYPE_ID)
				.createExecutableExtension("class");
		IPlatformPackage pkg = factory.createNewPackage(sources.getName(), null, null);
		System.out.println("Package " + pkg.getName() + " of type " + pkg.getTypeId());

		// Stands in for the platform's fetch and import of the sources
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		File folder = new File(workspace.getRoot().getLocation().toFile(), pkg.getName());
		copy(sources.toPath(), folder.toPath());
		System.out.println("Project " + factory.createProject(pkg, folder, new NullProgressMonitor()).getName()
				+ " over " + folder);
		try {
			if (args.length > 1 && args[1].equals("-settings"))
				System.out.println("Package properties: " + (openProperties(pkg) == Window.OK ? "OK" : "Cancel"));
			for (String taskId : pkg.getTaskSequences().get(0)) {
				IConfigurationElement taskElement = element("tasks", "id", taskId);
				if (taskElement == null) {
					System.out.println("Skipped " + taskId);
					continue;
				}
				AbstractTask task = (AbstractTask) taskElement.createExecutableExtension("class");
				System.out.println("Running " + taskId + ": " + task.getDescription());
				task.setPackage(pkg);
				task.run();
			}
			System.out.println("Image: " + new File(folder, AbstractTask.IMAGE_DIR));
			return EXIT_OK;
		} catch (CoreException e) {
			System.out.println("Build failed: " + e.getMessage());
			return 1;
		} finally {
			workspace.save(true, null);
		}
	}

	public void stop() {
	}

	/**
	 * Opens the package property dialog with the registered pages, and waits for OK or Cancel
	 */
	private static int openProperties(IPlatformPackage pkg) throws CoreException {
		Display display = new Display();
		PreferenceManager manager = new PreferenceManager();
		for (IConfigurationElement pageElement : elements("packagePropertyPages")) {
			PackagePropertyPage page = (PackagePropertyPage) pageElement.createExecutableExtension("class");
			page.setTitle(pageElement.getAttribute("name"));
			page.setPackage(pkg);
			manager.addToRoot(new PreferenceNode(pageElement.getAttribute("id"), page));
		}
		int result = new PreferenceDialog(null, manager).open();
		display.dispose();
		return result;
	}

	private static IConfigurationElement[] elements(String extensionPoint) {
		return Platform.getExtensionRegistry().getConfigurationElementsFor("fr.ac6.platform." + extensionPoint);
	}

	private static IConfigurationElement element(String extensionPoint, String attribute, String value) {
		for (IConfigurationElement element : elements(extensionPoint))
			if (value.equals(element.getAttribute(attribute)))
				return element;
		return null;
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(path).toString());
				if (Files.isDirectory(path))
					Files.createDirectories(target);
				else
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
