/*
 * Plugin entry point: on enable it writes default Players.yml, Config.yml and Muted.yml when they
 * are missing, then registers the event listeners and command executors and prints a startup
 * notice. The YAML fields are loaded when the plugin object is built, before onEnable runs, so for
 * a missing file the in-memory config starts empty and the defaults are set into it and saved. A
 * file that already exists is never rewritten or merged, so a default key added here does not
 * reach an existing Config.yml.
 */
package pl.jaltaza.bc.main;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pl.jaltaza.bc.Events.QuitJoin;
import pl.jaltaza.bc.Events.UnknownCmd;
import pl.jaltaza.bc.Events.onChat;
import pl.jaltaza.bc.commandExecuter.cmdBetterChat;
import pl.jaltaza.bc.commandExecuter.cmdBroadcast;
import pl.jaltaza.bc.commandExecuter.cmdClearChat;
import pl.jaltaza.bc.commandExecuter.cmdMute;
import pl.jaltaza.bc.commandExecuter.cmdSudoConsole;
import pl.jaltaza.bc.serverList.Randomizer;
import pl.jaltaza.bc.tabcompleter.cmd_betterchat;

public class Main extends JavaPlugin implements Listener {
	
	// Last message per player
	HashMap<Player, String> LastMessage = new HashMap<Player, String>();
	
	// Players.yml
	File PlayersFile = new File("plugins/Better-Chat", "Players.yml");
	/**
	 * The relative path resolves against the server's working directory.
	 */
	YamlConfiguration Players = YamlConfiguration.loadConfiguration(PlayersFile);

	// Config.yml - messages
	File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
	YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);

	// Muted.yml - used for mutes
	File Muted = new File("plugins/Better-Chat", "Muted.yml");
	YamlConfiguration Mu = YamlConfiguration.loadConfiguration(Muted); 

	// When the plugin gets enabled
	public void onEnable() {
		
		// Clearing the <String> LastMessage
		LastMessage.clear();
		
		// If the Players.yml doesn't exist then make one
		if (!PlayersFile.exists()) {
			// Create dafult format
			Players.set("Default.format", "&8>>&7 %prefix% %player% %suffix% &8:&7 %message%");
			try {
				// A failed save is only printed, and enabling goes on with the unsaved defaults
				// held in memory.
				Players.save(PlayersFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// If the Config.yml doesn't exist then make one
		if (!ConfigFile.exists()) {
			// These messages hold ready "§" colour codes, while the default chat format above uses
			// "&" codes.
			Con.set("UnknownCommand", "§8[§3System§8] §7We do not know about this command! §8[§7§o%command%§r§8]");
			Con.set("NoPermission", "§8[§3System§8] §7No permisions!");
			Con.set("PlayerNotFoundException", "§8[§3System§8] §7Player not found!");
			Con.set("Command.Reload.Kick", "§8[§3System§8] §7You were kicked caused of a reload!");
			Con.set("Command.Reload.Start", "§8[§3System§8] §7Starting reload!");
			Con.set("Command.Reload.End", "§8[§3System§8] §7Reload finished!");
			Con.set("Command.ClearChat.Own", "§8[§3Better Chat§8] §7Your chat was successfully cleared!");
			Con.set("Command.ClearChat.Global", "§8[§3Better Chat§8] §7The global chat was cleared by %player%!");
			Con.set("Command.ClearChat.GlobalAnonym", "§8[§3Better Chat§8] §7The global chat was cleared!");
			Con.set("Command.ClearChat.World", "§8[§3Better Chat§8] §7The world chat was cleared by %player%");
			Con.set("Command.Broadcast.Error", "§8[§3Better Chat§8] §7Error at broadcasting!");
			Con.set("Command.Broadcast.Format", "§8[§3Broadcast§8] §7%message%");
			Con.set("Command.Plugins.Deny", "§8[§3System§8] §7You are not allowed to see the plugins!");
			Con.set("Command.Help.Deny", "§8[§3System§8] §7Do /warp help for help!");
			Con.set("Command.Gamemode.Update.Other.Target", "§8[§3System§8] §7Your gamemode had been updated!");
			Con.set("Command.Gamemode.Update.Other.Sender", "§8[§3System§8] §7Succesfully updated someones gamemode!");
			Con.set("Command.Gamemode.Update.Own", "§8[§3System§8] §7You updated your gamemode!");
			Con.set("Command.Mute.Mute", "§8[§3System§8] §7Succesfully muted %player%!");
			Con.set("Command.Mute.UnMute", "§8[§3System§8] §7Succesfully unmuted %player%!");
			Con.set("Command.Mute.notMute", "§8[§3System§8] §7You cannot mute that player!");
			Con.set("Command.Mute.CannotWrite", "§8[§3System§8] §7You are muted!");
			Con.set("Command.Msg.Format", "§8[§7%player%§8 >> §7You§8]§7");
			Con.set("Message.Join", "§8[§2+§8]§7 %player%");
			Con.set("Message.Quit", "§8[§4-§8]§7 %player%");
			// The list is created with two placeholder entries rather than empty.
			Con.set("disable_chat_mention", Arrays.asList("This_is_used_to_disable_the_chat_mention", "enter_a_players_UUID_here_to_disable"));
			try {
				Con.save(ConfigFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// If the Muted.yml doesn't exist then make one
		if (!Muted.exists()) {
			// MutedPlayers starts as a one-element list holding an empty string rather than an
			// empty list.
			Mu.set("MutedPlayers", Arrays.asList(""));
			try {
				Mu.save(Muted);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Register the event listeners
		// They come after the files are written, as each one reads Config.yml when it is created.
		PluginManager PM = this.getServer().getPluginManager();
		PM.registerEvents(this, this);
		PM.registerEvents(new Randomizer(), this);
		PM.registerEvents(new QuitJoin(), this);
		PM.registerEvents(new UnknownCmd(), this);
		PM.registerEvents(new onChat(), this);
		
		// Registrer the commands
		getCommand("betterchat").setTabCompleter(new cmd_betterchat());
		getCommand("betterchat").setExecutor(new cmdBetterChat());
		// Both clear commands share one executor class, but each command gets its own instance.
		getCommand("clearmychat").setExecutor(new cmdClearChat());
		getCommand("clearglobalchat").setExecutor(new cmdClearChat());
		getCommand("broadcast").setExecutor(new cmdBroadcast());
		getCommand("mute").setExecutor(new cmdMute());
		// cmdSudoConsole picks its branch from cmd.getName(), so one class serves both commands,
		// and each of the two instances loads Config.yml on its own.
		getCommand("sudo").setExecutor(new cmdSudoConsole());
		getCommand("console").setExecutor(new cmdSudoConsole());
		
		// Get The Notice
		System.out.println("[Better Chat] " + 
				(this.getDescription().getVersion().contains("SNAPSHOT") 
				?  
				"This version is a snapshot! Please report bugs if you find some!"
				:
				"Your version is verified!"
				));
		System.out.println("[Better Chat] Made by ExampleDev");
		System.out.println("[Better Chat] Plugin Enabled");			
    }
    
    // When plugin gets disabled
	public void onDisable() {
		// Nothing is saved on disable, because this class writes its files only in onEnable when
		// they are missing.
		System.out.println("[Better Chat] Plugin Disabled");			
	}
}
