/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.packages;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.IPlatformPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Base of the package types. The stand-in keeps no version nor revision.
 */
public abstract class AbstractPlatformPackage implements IPlatformPackage {

	private final String name;
	private String typeId;
	private final List<String[]> taskSequences = new ArrayList<String[]>();
	private final SettingStore settingStore = new SettingStore();

	public AbstractPlatformPackage(String pkg_name) {
		this.name = pkg_name;
	}

	public AbstractPlatformPackage(String pkg_name, String version) {
		this(pkg_name);
	}

	public AbstractPlatformPackage(String pkg_name, String version, String rev) {
		this(pkg_name);
	}

	public String getName() {
		return name;
	}

	public String getTypeId() {
		return typeId;
	}

	protected void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Adds a task sequence after the ones already generated
	 */
	protected void generateTaskSequence(String[] taskIds) {
		taskSequences.add(taskIds.clone());
	}

	public List<String[]> getTaskSequences() {
		return taskSequences;
	}

	protected void setDefaultSetting(Map<String, String> mapDefault) {
		settingStore.setDefaultSettings(mapDefault);
	}

	/**
	 * A new set on each call, which the package type may extend
	 */
	public Set<IPackageDependency> getBuiltInDependencies() {
		return new HashSet<IPackageDependency>();
	}

	public IProject getIProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	public SettingStore getSettingStore() {
		return settingStore;
	}
}
