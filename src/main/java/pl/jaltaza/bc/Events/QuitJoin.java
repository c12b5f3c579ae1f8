/*
 * Replaces join and quit broadcasts with templates from Config.yml, read once when the listener is
 * built, filling %player% with the display name.
 */
package pl.jaltaza.bc.Events;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitJoin implements Listener
{
	File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
	YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		// A missing key yields null, so replace throws and the empty catch keeps the server's
		// default message.
		try{
			e.setJoinMessage(Con.getString("Message.Join").replace("%player%", e.getPlayer().getDisplayName()));
		}catch(Exception ex) { }
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		
		try{
			e.setQuitMessage(Con.getString("Message.Quit").replace("%player%", e.getPlayer().getDisplayName()));
		}catch(Exception ex) { }
	}
	
}
