/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here: starts Equinox with
 * the Eclipse bundles of the class path, the stand-in bundle and the plug-in, then runs the host
 * application on the arguments. The workspace is the system property "workspace"
 * (target/workspace by default).
 */
package fr.ac6.platform.host;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.equinox.app.IApplication;

public class Launcher {

	private static final String[] BUNDLES = { "org.osgi.util.function", "org.osgi.util.promise",
			"org.osgi.service.component", "org.apache.felix.scr", "org.eclipse.equinox.common",
			"org.eclipse.core.jobs", "org.eclipse.equinox.registry", "org.eclipse.equinox.preferences",
			"org.osgi.service.prefs", "org.eclipse.core.contenttype", "org.eclipse.equinox.app",
			"org.eclipse.core.runtime", "org.eclipse.core.expressions", "org.eclipse.core.filesystem",
			"org.eclipse.core.resources" };

	/** Taken from the class path: the UI can't resolve as bundles from Maven Central */
	private static final String UI_PACKAGES = "org.eclipse.ui.plugin,org.eclipse.ui.dialogs,"
			+ "org.eclipse.jface.preference,org.eclipse.jface.window,org.eclipse.swt,org.eclipse.swt.events,"
			+ "org.eclipse.swt.layout,org.eclipse.swt.widgets";

	public static void main(String[] args) throws Exception {
		File classes = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File root = classes.getParentFile().getParentFile();
		StringBuilder bundles = new StringBuilder();
		for (String bundle : BUNDLES)
			for (String jar : System.getProperty("java.class.path").split(File.pathSeparator))
				if (new File(jar).getName().startsWith(bundle + "-"))
					bundles.append("reference:file:").append(jar).append("@start,");
		bundles.append("reference:file:").append(new File(root, "stubs")).append(",reference:file:").append(root);

		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.configuration.area", new File(root, "target/configuration").getPath());
		properties.put("osgi.instance.area",
				new File(System.getProperty("workspace", new File(root, "target/workspace").getPath())).getAbsolutePath());
		properties.put("osgi.clean", "true");
		properties.put("osgi.dev", classes.getPath());
		properties.put("org.osgi.framework.system.packages.extra", UI_PACKAGES);
		properties.put("osgi.bundles", bundles.toString());
		EclipseStarter.setInitialProperties(properties);

		String[] eclipseArgs = new String[args.length + 3];
		eclipseArgs[0] = "-consoleLog";
		eclipseArgs[1] = "-application";
		eclipseArgs[2] = "fr.ac6.platform.host";
		System.arraycopy(args, 0, eclipseArgs, 3, args.length);
		System.exit(IApplication.EXIT_OK.equals(EclipseStarter.run(eclipseArgs, null)) ? 0 : 1);
	}
}
