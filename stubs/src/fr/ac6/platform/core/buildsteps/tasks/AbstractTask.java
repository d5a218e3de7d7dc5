/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.buildsteps.tasks;

import fr.ac6.platform.definitions.IPlatformPackage;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;

/**
 * Base of the tasks that run a shell script on a package
 */
public abstract class AbstractTask {

	/** Build folder (B) and install image folder (D), under the package folder */
	public static final String BUILD_DIR = "build";
	public static final String IMAGE_DIR = "image";

	private String name;
	private String description;
	private String scriptName;
	private IPlatformPackage pkg;

	public AbstractTask() {
	}

	public AbstractTask(String name, IPlatformPackage pkg) {
		this.name = name;
		this.pkg = pkg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

	public void setPackage(IPlatformPackage pkg) {
		this.pkg = pkg;
	}

	/**
	 * Task id, as the task sequences name it
	 */
	public abstract String getClassId();

	/**
	 * The script file of that name, or null when there is none
	 */
	public abstract File getInternalScriptFile(String aScriptName);

	/**
	 * Runs "sh script" in the package folder (S), with the package's settings, S, B and D in its
	 * environment. The script's output goes to this process' output.
	 */
	public void run() throws CoreException {
		File script = getInternalScriptFile(scriptName);
		if (script == null)
			throw new CoreException(Status.error(name + ": script " + scriptName + " not found"));
		File folder = pkg.getIProject().getLocation().toFile();
		ProcessBuilder builder = new ProcessBuilder("sh", script.getPath()).directory(folder).inheritIO();
		Map<String, String> environment = builder.environment();
		environment.putAll(pkg.getSettingStore().getValues());
		environment.put("S", folder.getPath());
		environment.put("B", new File(folder, BUILD_DIR).getPath());
		environment.put("D", new File(folder, IMAGE_DIR).getPath());
		try {
			int exitCode = builder.start().waitFor();
			if (exitCode != 0)
				throw new CoreException(Status.error(name + ": " + script.getName() + " failed with exit code " + exitCode));
		} catch (IOException | InterruptedException e) {
			throw new CoreException(Status.error(name + ": " + e.getMessage(), e));
		}
	}
}
