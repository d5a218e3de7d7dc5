package fr.ac6.platform.meson.core.tasks;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.meson.PlatformMesonPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Implement a Meson configure task
 * 
 */
public class ConfigureTask
		extends
			fr.ac6.platform.core.buildsteps.tasks.ConfigureTask {

	/**
	 * Must equal the configure entry in MesonPlatformPackage.DEFAULT_BUILD_SEQUENCE, because
	 * getClassId reports this id.
	 */
	public static final String SUPER_ID = "fr.ac6.platform.meson.task.configureTask";
	public static final String TASK_DESCRIPTION = "Configure meson project";
	public static final String DEFAULT_SCRIPTNAME = "meson-configure.sh";

	/**
	 * Generic constructor with default name
	 * 
	 */
	public ConfigureTask() {
		super();

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with a reference onto package object
	 * 
	 */
	public ConfigureTask(IPlatformPackage pkg) {
		// Default name is given as a literal here; this class has no TASK_NAME constant.
		super("Configure", pkg);

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with default values and a reference onto package object
	 * 
	 */
	public ConfigureTask(String name, IPlatformPackage pkg) {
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
		// Returns null when the script file does not exist or the resources location cannot be
		// resolved. Errors are logged, not thrown.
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
