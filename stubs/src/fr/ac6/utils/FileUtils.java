/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class FileUtils {

	/**
	 * Turns a file URL whose path is not escaped (as FileLocator.resolve gives it) into a file URI.
	 */
	public static URI fixFileURL(URL url) throws URISyntaxException {
		return new URI(url.getProtocol(), null, url.getPath(), null);
	}
}
