package fr.ac6.platform.meson.core;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.core.packages.AbstractPlatformPackage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Meson platform package.
 * 
 */
public class MesonPlatformPackage extends AbstractPlatformPackage {
	/*************************************************************************************/
	/* Interface Accessor */
	/*************************************************************************************/
	public final static String TYPE_ID = "fr.ac6.platform.c.meson";

	/*************************************************************************************/
	/* Class Members */
	/*************************************************************************************/
	public static final String[] DEFAULT_BUILD_SEQUENCE = new String[] {
			"fr.ac6.platform.default.task.fetchTask",
			"fr.ac6.platform.default.task.importTask",
			"fr.ac6.platform.default.task.resourcesTask",
			"fr.ac6.platform.default.task.patchTask",
			"fr.ac6.platform.meson.task.configureTask",
			"fr.ac6.platform.meson.task.compileTask",
			"fr.ac6.platform.meson.task.installTask",
			"fr.ac6.platform.default.task.populateSysrootTask",
			"fr.ac6.platform.label.task.buildTask" };

	/**
	 * Starts again at the Meson install task and, like the build sequence, ends with the label
	 * build task.
	 */
	public static final String[] DEFAULT_PACKAGE_SEQUENCE = new String[] {
			"fr.ac6.platform.meson.task.installTask",
			"fr.ac6.platform.default.task.splitTask",
			"fr.ac6.platform.default.task.packageTask",
			"fr.ac6.platform.label.task.buildTask"
	};

	public static final String[] DEFAULT_CLEAN_SEQUENCE = new String[] {
			"fr.ac6.platform.label.task.cleanTask"
	};

	/**
	 * One static mutable map shared by every package. Each constructor passes this same instance
	 * to setDefaultSetting, so a change to it affects packages created later.
	 */
	public static final Map<String, String> mapDefaultMesonSettings = new HashMap<String, String>();

	static {
		// The only default setting: extra Meson flags, defaulting to DEFAULT_MESON_FLAGS_VALUE.
		mapDefaultMesonSettings.put(IMesonSetting.MESON_FLAGS_OPTION,
				IMesonSetting.DEFAULT_MESON_FLAGS_VALUE);
	}

	/**
	 * One static set shared by all packages. getBuiltInDependencies adds its content to each
	 * package's set.
	 */
	public static final Set<IPackageDependency> setDefaultMesonDependencies = new HashSet<IPackageDependency>();
	static {
		// Meson is required at build time only.
		setDefaultMesonDependencies
				.add(new PackageDependency("buildtime",
						IMesonSetting.MESON_NATIVE_PACKAGE_NAME));
	}

	/*************************************************************************************/
	/* Constructor */
	/*************************************************************************************/
	/**
	 * Constructor with package name
	 * 
	 * @param pkg_name
	 */
	public MesonPlatformPackage(String pkg_name) {
		// All three constructors repeat the same setup after super. A change to one must be made
		// in the others.
		super(pkg_name);

		// Set the associated type id
		setTypeId(TYPE_ID);

		// Generate default task sequences
		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		// Sequences are generated in the order build, package, clean. The install task appears in
		// both the build and package sequences.
		generateTaskSequence(DEFAULT_PACKAGE_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);

		// Add default Meson settings
		setDefaultSetting(mapDefaultMesonSettings);
	}

	/**
	 * Constructor with package name and version
	 * 
	 * @param pkg_name
	 * @param version
	 */
	public MesonPlatformPackage(String pkg_name, String version) {
		super(pkg_name, version);

		// Set the associated type id
		setTypeId(TYPE_ID);

		// Generate default task sequences
		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_PACKAGE_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);

		// Add default Meson settings
		setDefaultSetting(mapDefaultMesonSettings);
	}

	/**
	 * Constructor with package name, version and revision
	 * 
	 * @param pkg_name
	 * @param version
	 * @param rev
	 */
	public MesonPlatformPackage(String pkg_name, String version, String rev) {
		super(pkg_name, version, rev);

		// Set the associated type id
		setTypeId(TYPE_ID);

		// Generate default task sequences
		generateTaskSequence(DEFAULT_BUILD_SEQUENCE);
		generateTaskSequence(DEFAULT_PACKAGE_SEQUENCE);
		generateTaskSequence(DEFAULT_CLEAN_SEQUENCE);

		// Add default Meson settings
		setDefaultSetting(mapDefaultMesonSettings);
	}

	/*************************************************************************************/
	/* Internal Methods */
	/*************************************************************************************/
	/**
	 * Initialize setting to module default value
	 * 
	 * @param mapDefault
	 */
	@Override
	protected void setDefaultSetting(Map<String, String> mapDefault) {
		// Store default
		super.setDefaultSetting(mapDefault);

	}

	/**
	 * Add default dependencies
	 */
	@Override
	public Set<IPackageDependency> getBuiltInDependencies() {
		// The set returned by the super call is extended in place and then returned.
		Set<IPackageDependency> deps = super.getBuiltInDependencies();
		deps.addAll(setDefaultMesonDependencies);
		return deps;
	}
}
