package pl.jaltaza.bc.unicodeConverter;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Converter {	
	// Players.yml - used for coloring
	static File PlayersFile = new File("plugins/Better-Chat", "Players.yml");
	/**
	 * Read once when the class loads; later edits to Players.yml are not seen.
	 */
	static YamlConfiguration Players = YamlConfiguration.loadConfiguration(PlayersFile);
	
	// This code converts strings to formatted unicode strings
	public static String convert(String s, Player p) {
		// colorcode for player, bare as /betterchat color stores it ("a"), "r" (reset) when none is set
		String colorcode = "r";
		// set the color
		if (p != null && Players.contains(p.getUniqueId() + ".color")) {
			// A per-player color under the UUID wins over Default.color.
			colorcode = Players.getString(p.getUniqueId() + ".color");
		}
		else if (Players.contains("Default.color")) {
			colorcode = Players.getString("Default.color");
		}
		
		// Do the unicode change
		String mes = s;
		// Order matters: "<3" and "><" must be replaced before the single "<" and ">", or they
		// would never match.
		mes = mes.replace("<3", "❤");
		mes = mes.replace("*", "•");
		mes = mes.replace("><", "✖");
		mes = mes.replace(">", "►");
		mes = mes.replace("<", "◄");
		mes = mes.replace("(c)", "©");
		mes = mes.replace("[]", "█");
		mes = mes.replace("{}", "✿");
		mes = mes.replace(";;", "░");
		mes = mes.replace(".pyramide", "_▂▃▄▅▆▇█▇▆▅▄▃▂_");
		mes = mes.replace("Peace", "§1✌§2P§3e§4a§5c§6e§7✌§" + colorcode);
		mes = mes.replace("null", "🎃");
		mes = mes.replace("(/)", "Ø");
		mes = mes.replace("BD", "\u2b53BD\u2b53");
		mes = mes.replace("do a barrel roll", "§0█§1▇§2▆§3▅§4▄§5▃§6▂§7_§8▃§9▄§a▅§b▆§c▇§d█§" + colorcode);
		mes = mes.replace("Yin yang", "☯");
		mes = mes.replace("Atomic", "☢");
		
		// Case-sensitive replacements, so each spelling needs its own line.
		mes = mes.replace("xd", "xD");
		mes = mes.replace("Xd", "xD");
		mes = mes.replace("XD", "xD");
		
		mes = mes.replace(":d", ":D");
		mes = mes.replace(".d", ":D");
		mes = mes.replace(".D", ":D");
		
		// If online, do location.. (else when console sends a message it ends up with a null pointer)
		if (p != null)
		{
			// Coordinates are whole block positions, e.g. x 12.7 becomes 12.
			mes = mes.replace(".loc", "§n'" + p.getLocation().getBlockX() + ", " + p.getLocation().getBlockY() + ", " + p.getLocation().getBlockZ() + "'§r§" + colorcode);
		}
		
		// Return converted string
		return mes;
	}
}
