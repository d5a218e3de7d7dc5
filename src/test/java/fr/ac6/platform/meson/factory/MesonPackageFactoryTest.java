package fr.ac6.platform.meson.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.ac6.platform.core.dependencies.IPackageDependency;
import fr.ac6.platform.core.dependencies.PackageDependency;
import fr.ac6.platform.meson.PlatformMesonPlugin;
import fr.ac6.platform.meson.core.MesonPlatformPackage;
import fr.ac6.platform.meson.core.tasks.CompileTask;
import fr.ac6.platform.meson.core.tasks.ConfigureTask;
import fr.ac6.platform.meson.core.tasks.InstallTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MesonPackageFactoryTest {

	private final MesonPackageFactory factory = new MesonPackageFactory();

	private MesonPlatformPackage newPackage() {
		return (MesonPlatformPackage) factory.createNewPackage("hello", "1.0", "r0");
	}

	@Test
	public void createsMesonPackageType() {
		MesonPlatformPackage pkg = newPackage();
		assertEquals("fr.ac6.platform.c.meson", pkg.getTypeId());

		List<String[]> sequences = pkg.getTaskSequences();
		assertEquals(3, sequences.size());
		assertEquals(Arrays.asList(ConfigureTask.SUPER_ID, CompileTask.SUPER_ID, InstallTask.SUPER_ID),
				Arrays.asList(sequences.get(0)).subList(4, 7));
		assertEquals(InstallTask.SUPER_ID, sequences.get(1)[0]);
		assertArrayEquals(new String[] { "fr.ac6.platform.label.task.cleanTask" }, sequences.get(2));

		assertEquals("", pkg.getSettingStore().getSetting("meson_extra_flags").getValue());
		assertNull(pkg.getSettingStore().getSettingOrNull("meson_extra_flags"));
	}

	@Test
	public void builtInDependenciesAreMesonAtBuildTimePerPackage() {
		Set<IPackageDependency> dependencies = newPackage().getBuiltInDependencies();
		assertEquals(Set.of(new PackageDependency("buildtime", "meson-native")), dependencies);

		dependencies.add(new PackageDependency("runtime", "other"));
		assertEquals(1, newPackage().getBuiltInDependencies().size());
		assertEquals(1, MesonPlatformPackage.setDefaultMesonDependencies.size());
	}

	@Test
	public void noProjectForMissingFolder() {
		assertNull(factory.createProject(newPackage(), new File("target/no-such-package"), null));
	}

	@Test
	public void uniqueIdentifierBeforeStartIsPluginId() {
		assertNull(PlatformMesonPlugin.getDefault());
		assertEquals("fr.ac6.platform.meson", PlatformMesonPlugin.getUniqueIdentifier());
	}
}
