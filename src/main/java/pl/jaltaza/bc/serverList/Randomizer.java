package pl.jaltaza.bc.serverList;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Randomizer implements Listener {
	// A file for choosing the random content
	File MotdsFile = new File("plugins/Better-Chat", "Rnd-motds.yml");
	/**
	 * Loaded once per instance, so file edits show up only after the listener is created again.
	 */
	YamlConfiguration Motds = YamlConfiguration.loadConfiguration(MotdsFile);

	// When serverlist pinging
	@EventHandler
	public void onPing(ServerListPingEvent e) throws IOException {
		// Check if the config is created
		if (!Motds.contains("%rnd%")) {
			// if it's not, create
			Motds.set("%rnd%", Arrays.asList("example1", "example2", "example3"));
			Motds.save(MotdsFile);
		}

		// get the content of the motd
		List<String> rnds = Motds.getStringList("%rnd%");

		// randomize
		Random rnd = new Random();

		// Max players shown as online players + 1
		e.setMaxPlayers(Bukkit.getOnlinePlayers().length + 1);
		// %rnd% will be replaced by a random sentence, or by nothing when the list is empty
		e.setMotd(e.getMotd().replace("%rnd%", rnds.isEmpty() ? "" : rnds.get(rnd.nextInt(rnds.size()))));
	}
}
