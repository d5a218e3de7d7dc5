/*
 * Constants shared by the Meson package code: names of the native Meson and Ninja packages, and
 * the extra-flags setting key with its default value.
 */
package fr.ac6.platform.meson.core;

/**
 * Public interfaces on Meson package setting
 * 
 */
public interface IMesonSetting {
	/*************************************************************************************/
	/* Interface Accessor */
	/*************************************************************************************/
	public static final String MESON_NATIVE_PACKAGE_NAME = "meson-native";
	public static final String NINJA_NATIVE_PACKAGE_NAME = "ninja-native";

	/**
	 * MesonPlatformPackage maps this key to DEFAULT_MESON_FLAGS_VALUE in its default settings.
	 */
	public static final String MESON_FLAGS_OPTION = "meson_extra_flags";
	public static final String DEFAULT_MESON_FLAGS_VALUE = "";
}
