package fr.ac6.platform.meson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.ac6.platform.core.packages.PackageNature;
import fr.ac6.platform.host.Launcher;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the start as the README does: the launcher in its own JVM, on a Meson source folder
 */
public class StartTest {

	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();

	private static String run(int expectedExitCode, String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(output, expectedExitCode, process.waitFor());
		return output;
	}

	private String start(int expectedExitCode, File workspace, File sources) throws Exception {
		return run(expectedExitCode, System.getProperty("java.home") + "/bin/java",
				"-Dworkspace=" + workspace, "-cp", System.getProperty("java.class.path"),
				Launcher.class.getName(), sources.getPath());
	}

	@Test
	public void buildsHelloTwiceInOneWorkspace() throws Exception {
		File workspace = temporary.newFolder("workspace");
		for (int i = 0; i < 2; i++) {
			String output = start(0, workspace, new File("examples/hello"));
			assertTrue(output, output.contains("Skipped fr.ac6.platform.default.task.fetchTask"));
			assertTrue(output, output.contains("Running fr.ac6.platform.meson.task.installTask"));
			File hello = new File(workspace, "hello/image/usr/local/bin/hello");
			assertEquals("Hello from a Meson package\n", run(0, hello.getPath()));
			String project = Files.readString(new File(workspace, "hello/.project").toPath());
			assertTrue(project, project.contains(PackageNature.NATURE_ID));
		}
	}

	@Test
	public void failsWithMesonMessageWhenNotConfigured() throws Exception {
		File sources = temporary.newFolder("broken");
		Files.writeString(new File(sources, "meson.build").toPath(), "project('broken', 'c')\nexecutable('b', 'missing.c')\n");
		String output = start(1, temporary.newFolder("workspace"), sources);
		assertTrue(output, output.contains("missing.c"));
		assertTrue(output, output.contains("Build failed"));
		assertFalse(output, output.contains("Running fr.ac6.platform.meson.task.compileTask"));
	}

	@Test
	public void configuresWithExtraFlags() throws Exception {
		File build = new File(temporary.getRoot(), "build");
		ProcessBuilder configure = new ProcessBuilder("sh", "resources/scripts/meson-configure.sh");
		configure.environment().put("S", new File("examples/hello").getAbsolutePath());
		configure.environment().put("B", build.getPath());
		configure.environment().put("meson_extra_flags", "--buildtype=release -Dc_args='-DA=1 -DB=2'");
		assertEquals(0, configure.inheritIO().start().waitFor());
		String options = Files.readString(new File(build, "meson-info/intro-buildoptions.json").toPath());
		assertTrue(options, options.contains("\"name\": \"c_args\", \"value\": [\"-DA=1\", \"-DB=2\"]"));
		assertTrue(options, options.contains("\"name\": \"buildtype\", \"value\": \"release\""));
	}
}
