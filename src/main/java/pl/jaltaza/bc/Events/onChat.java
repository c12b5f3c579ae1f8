package pl.jaltaza.bc.Events;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import pl.jaltaza.bc.unicodeConverter.Converter;

public class onChat implements Listener
{
	File PlayersFile = new File("plugins/Better-Chat", "Players.yml");
	File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
	File Muted = new File("plugins/Better-Chat", "Muted.yml");

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// The files are read for each line, so /betterchat and /mute changes apply to the next one.
		YamlConfiguration Players = YamlConfiguration.loadConfiguration(PlayersFile);
		YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);
		YamlConfiguration Mu = YamlConfiguration.loadConfiguration(Muted);
		Player p = e.getPlayer();
		String uuid = p.getUniqueId().toString();

		if (Mu.getStringList("MutedPlayers").contains(uuid)) {
			e.setCancelled(true);
			p.sendMessage(Con.getString("Command.Mute.CannotWrite"));
			return;
		}

		String format = getValue(Players, uuid, "format");
		format = format.replace("%prefix%", getValue(Players, uuid, "prefix")).replace("%suffix%", getValue(Players, uuid, "suffix"))
				.replace("%world%", p.getWorld().getName());
		// Every other '%' is doubled, so the server fills in only the player (%1$s) and the message (%2$s).
		format = ChatColor.translateAlternateColorCodes('&', format).replace("%", "%%")
				.replace("%%player%%", "%1$s").replace("%%message%%", "%2$s");
		e.setFormat(format);
		String color = getValue(Players, uuid, "color");
		String message = e.getMessage();
		e.setMessage((color.isEmpty() ? "" : "§" + color) + Converter.convert(message, p));

		// Players named in the message hear a sound, unless their UUID is in disable_chat_mention.
		for (Player p2 : Bukkit.getOnlinePlayers()) {
			if (p2 != p && message.toLowerCase().contains(p2.getName().toLowerCase())
					&& !Con.getStringList("disable_chat_mention").contains(p2.getUniqueId().toString())) {
				p2.playSound(p2.getLocation(), Sound.NOTE_PLING, 1, 1);
			}
		}
	}

	// The player's own value where that key is set (a cleared one stays empty), else the default, else empty.
	String getValue(YamlConfiguration Players, String uuid, String key) {
		String s = Players.contains(uuid + "." + key) ? Players.getString(uuid + "." + key) : Players.getString("Default." + key);
		return s == null ? "" : s;
	}
}
