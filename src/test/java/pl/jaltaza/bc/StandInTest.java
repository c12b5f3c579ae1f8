/*
 * Base class for the tests. run() starts standin.ConsoleServer in a child JVM, writes the given
 * lines to its input and returns everything it printed once it exits. file() and read() reach the
 * plug-in's folder inside the per-test temporary folder, so a test can edit files between two
 * runs.
 */
package pl.jaltaza.bc;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import pl.jaltaza.bc.main.Main;
import standin.ConsoleServer;

/**
 * Starts the stand-in console server with the plug-in in a fresh folder, types the lines as a user
 * would and returns all that it prints.
 */
public abstract class StandInTest {
	static final String NO_PERMISSION = "§8[§3System§8] §7No permisions!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(String... lines) throws Exception {
		// Only the ConsoleServer and SnakeYAML locations go on the class path; the plug-in's
		// location is passed as an argument instead.
		String classPath = location(ConsoleServer.class) + File.pathSeparator + location(Yaml.class);
		// The working directory is the temporary folder, so the relative plugins/Better-Chat paths
		// used by the plug-in resolve inside it.
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
				"standin.ConsoleServer", location(Main.class)).directory(folder.getRoot()).redirectErrorStream(true).start();
		// Closing the input after the last line ends the server's input, which lets the run
		// finish.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				in.write(line + "\n");
			}
		}
		// All output is read to the end before waitFor, so a full pipe cannot block the child
		// while the test waits for it.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		return out;
	}

	File file(String name) {
		return new File(folder.getRoot(), "plugins/Better-Chat/" + name);
	}

	String read(String name) throws Exception {
		return Files.readString(file(name).toPath());
	}

	/**
	 * Gives the jar or classes folder that the class was loaded from.
	 */
	static String location(Class<?> type) throws Exception {
		return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}
}
