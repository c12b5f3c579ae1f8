/*
 * Runs two player-only commands through one executor, chosen by command name: "sudo" makes an
 * online target player chat the joined text, and Bukkit runs that text as a command when it starts
 * with a slash, while "console" dispatches the joined text as a console command. Both check a
 * permission, join the arguments with single spaces and pass the result through Converter.convert.
 * Only a successful run returns true, and any sender that is not a player is ignored.
 */
package pl.jaltaza.bc.commandExecuter;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import pl.jaltaza.bc.unicodeConverter.Converter;

public class cmdSudoConsole implements CommandExecutor {
	File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
	/**
	 * Config.yml is read once, when this executor is built, so later edits to the file are not
	 * seen by this instance.
	 */
	YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);
	File Muted = new File("plugins/Better-Chat", "Muted.yml");
	YamlConfiguration Mu = YamlConfiguration.loadConfiguration(Muted); 
	
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
 		if (Player.class.isInstance(sender)) {
 			Player p = (Player) sender;
 		    if (cmd.getName().equalsIgnoreCase("sudo")) {
		    	if (!p.hasPermission("bc.sudo")) {
		 			p.sendMessage(Con.getString("NoPermission"));
		 			return false;
		    	}
		    	
		    	// Needs a name plus at least one word, so "/sudo Steve" alone falls through to the
		    	// usage message.
		    	if (args.length > 1) { 
		    		Player target = Bukkit.getPlayer(args[0]);
		    		if (target == null) {
		    			p.sendMessage("§8[§3BetterChat§8]§7 Cannot find player " + args[0]);
		    			return false;
		    		}
		    		String txt = "";
		    		for (int i = 1; i < args.length; i++) {
		    			txt += " " + args[i];
		    		}
		    		// Joining puts a space before every word, so ["Steve", "hello", "world"] gives
		    		// " hello world", and this drops the first space to leave "hello world".
		    		txt = txt.replaceFirst(" ", "");
		    		if (Player.class.isInstance(sender)) {
			    		// The sender's colour and position are used, not the target's, so ".loc"
			    		// becomes the sender's coordinates.
			    		txt = Converter.convert(txt, p);
		    		}
		    		target.chat(txt);
		    		
		    		
	 				p.sendMessage("§8[§3BetterChat§8]§7 Succesfully executed!");
		    		return true;
		    	}
	 			p.sendMessage("§8[§3BetterChat§8]§7 Usage: /sudo <player> <text/command>");
		    }
		    else if (cmd.getName().equalsIgnoreCase("console")) {
		    	if (!p.hasPermission("bc.console")) {
		 			p.sendMessage(Con.getString("NoPermission"));
		 			return false;
		    	}
		    	
		    	if (args.length > 0) { 
		    		String txt = "";
		    		for (int i = 0; i < args.length; i++) {
		    			txt += " " + args[i];
		    		}
		    		txt = txt.replaceFirst(" ", "");
		    		if (Player.class.isInstance(sender)) {
			    		txt = Converter.convert(txt, p);
		    		}
		    		// The command runs with the console's rights, and the text is passed without a
		    		// leading slash, so "/console say hi" dispatches "say hi".
		    		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), txt);
	 				p.sendMessage("§8[§3BetterChat§8]§7 Succesfully executed!");
		    		return true;
		    	}
	 			p.sendMessage("§8[§3BetterChat§8]§7 Usage: /console <text/command>");
		    }
 		}
		// Every path but a successful run returns false, which makes Bukkit also print the
		// command's usage from plugin.yml.
		return false;
    }
}
