package fr.ac6.platform.meson.core.tasks;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.meson.PlatformMesonPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Implement a Meson install task
 * 
 */
public class InstallTask
		extends
			fr.ac6.platform.core.buildsteps.tasks.InstallTask {

	/**
	 * Must equal the install entry used in both the build and the package sequences of
	 * MesonPlatformPackage.
	 */
	public static final String SUPER_ID = "fr.ac6.platform.meson.task.installTask";
	public static final String TASK_DESCRIPTION = "Install Meson project";
	public static final String DEFAULT_SCRIPTNAME = "meson-install.sh";

	/**
	 * Generic constructor with default name
	 * 
	 */
	public InstallTask() {
		super();

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with a reference onto package object
	 * 
	 */
	public InstallTask(IPlatformPackage pkg) {
		// Default name is given as a literal here; this class has no TASK_NAME constant.
		super("Install", pkg);

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with default values and a reference onto package object
	 * 
	 */
	public InstallTask(String name, IPlatformPackage pkg) {
		super(name, pkg);

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Get task class identifier
	 * 
	 */
	public String getClassId() {
		return SUPER_ID;
	}

	/**
	 * Implement default script retrieval
	 */
	@Override
	public File getInternalScriptFile(String aScriptName) {
		// Returns null when the script file does not exist or the location cannot be resolved.
		// Errors are logged, not thrown.
		try {
			File scriptFile = PlatformMesonPlugin
					.getInternalScriptFile(aScriptName);
			if (scriptFile.exists())
				return scriptFile;

		} catch (URISyntaxException e) {
			PlatformPlugin.log(e);
		} catch (IOException e) {
			PlatformPlugin.log(e);
		}
		return null;
	}
}
