/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;

public class PlatformPlugin {

	/**
	 * Logs an error to the Eclipse log
	 */
	public static void log(Throwable e) {
		ILog.of(PlatformPlugin.class).log(Status.error(String.valueOf(e.getMessage()), e));
	}
}
