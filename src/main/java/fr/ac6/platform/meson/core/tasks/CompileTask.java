package fr.ac6.platform.meson.core.tasks;

import fr.ac6.platform.PlatformPlugin;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.meson.PlatformMesonPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Implement a Meson compile task
 * 
 */
public class CompileTask
		extends
			fr.ac6.platform.core.buildsteps.tasks.CompileTask {

	/**
	 * Must equal the compile entry in MesonPlatformPackage.DEFAULT_BUILD_SEQUENCE, because
	 * getClassId reports this id.
	 */
	public static final String SUPER_ID = "fr.ac6.platform.meson.task.compileTask";
	public static final String TASK_NAME = "Compile";
	public static final String TASK_DESCRIPTION = "Compile Meson project";
	public static final String DEFAULT_SCRIPTNAME = "meson-compile.sh";

	/**
	 * Generic constructor with default name
	 * 
	 */
	public CompileTask() {
		super();

		// Set name and description
		setName(TASK_NAME);
		setDescription(TASK_DESCRIPTION);
		// Resolved by getInternalScriptFile under the plugin's resources/scripts folder.
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with a reference onto package object
	 * 
	 */
	public CompileTask(IPlatformPackage pkg) {
		super(TASK_NAME, pkg);

		// Set description and script name
		setDescription(TASK_DESCRIPTION);
		setScriptName(DEFAULT_SCRIPTNAME);
	}

	/**
	 * Constructor with default values and a reference onto package object
	 * 
	 */
	public CompileTask(String name, IPlatformPackage pkg) {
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
