package fr.ac6.platform.meson;

import fr.ac6.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class PlatformMesonPlugin extends AbstractUIPlugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "fr.ac6.platform.meson";

	/**
	 * The Bundle-Name of plug-in
	 */
	public static final String RESOURCE_ID = PLUGIN_ID + ".resources";

	/*************************************************************************************/
	/* Class members */
	/*************************************************************************************/
	static {
		// Load resources associated to this bundle
		try {
			// Loaded only so the bundle is found early. The result is discarded, and a missing
			// bundle is ignored so class initialisation never fails because of it.
			ResourceBundle.getBundle(RESOURCE_ID);
		} catch (MissingResourceException x) {
		}
	}


	// The shared instance
	private static PlatformMesonPlugin plugin;

	/*************************************************************************************/
	/* Constructor */
	/*************************************************************************************/
	/**
	 * The constructor
	 */
	public PlatformMesonPlugin() {
		// Set here as well as in start, so getDefault already returns this instance between
		// construction and start.
		plugin = this;
	}

	/*************************************************************************************/
	/* Overrides */
	/*************************************************************************************/
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so during and after shutdown getDefault returns null and
		// getUniqueIdentifier falls back to PLUGIN_ID.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static PlatformMesonPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the unique identifier of this plugin
	 */
	public static String getUniqueIdentifier() {
		// Before start or after stop there is no instance, so the constant id is returned and the
		// result is never null.
		if (getDefault() == null) {
			// If the default instance is not yet initialized,
			// return the static identifier.
			return PLUGIN_ID;
		}
		return getDefault().getBundle().getSymbolicName();
	}

	/**
	 * Return resource location
	 * 
	 * @throws URISyntaxException
	 * @throws IOException
	 */
	public static String getResourceLocation() throws URISyntaxException, IOException {
		Bundle bundle = Platform.getBundle(getUniqueIdentifier());
		// Entry of the bundle's "resources" folder. FileLocator.resolve turns this bundle URL into
		// a locatable URL before it is converted to an absolute path.
		URL fileURL = bundle.getEntry("resources");
		return new File(FileUtils.fixFileURL(FileLocator.resolve(fileURL))).getAbsolutePath();
	}

	/**
	 * Return a script file located in the plugin resources location
	 * 
	 * @throws URISyntaxException
	 * @throws IOException
	 */
	public static File getInternalScriptFile(String scriptName) throws URISyntaxException, IOException {
		// Example: "meson-compile.sh" gives <resources>/scripts/meson-compile.sh. Whether the file
		// exists is not checked here.
		return new File(
				getResourceLocation() + File.separatorChar + "scripts" + File.separatorChar + scriptName);
	}
}
