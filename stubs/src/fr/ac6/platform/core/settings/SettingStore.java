/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a package: the stored ones over the package type's defaults
 */
public class SettingStore {

	private final Map<String, String> mapDefaultSettings = new HashMap<String, String>();
	private final Map<String, ISetting> mapInternalSettings = new HashMap<String, ISetting>();

	public void setDefaultSettings(Map<String, String> mapDefault) {
		mapDefaultSettings.putAll(mapDefault);
	}

	/**
	 * The stored setting, else a new one holding the default value, which is not stored
	 */
	public ISetting getSetting(String name) {
		ISetting setting = getSettingOrNull(name);
		return setting != null ? setting : new Setting(mapDefaultSettings.get(name));
	}

	public ISetting getSettingOrNull(String name) {
		return mapInternalSettings.get(name);
	}

	public void removeSetting(String name) {
		mapInternalSettings.remove(name);
	}

	/**
	 * The live map of stored settings
	 */
	public Map<String, ISetting> getMapInternalSettings() {
		return mapInternalSettings;
	}

	/**
	 * Every setting's value by name: the defaults, then the stored ones
	 */
	public Map<String, String> getValues() {
		Map<String, String> values = new HashMap<String, String>(mapDefaultSettings);
		mapInternalSettings.forEach((name, setting) -> values.put(name, setting.getValue()));
		return values;
	}

	private static class Setting implements ISetting {
		private String value;

		Setting(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
