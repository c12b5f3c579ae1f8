/*
 * Sends a message typed by a player holding bc.broadcast to every online player, wrapped in the
 * Command.Broadcast.Format template from Config.yml. The arguments are joined into one string,
 * passed through Converter.convert together with the sender, and put in place of %message%.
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

public class cmdBroadcast implements CommandExecutor {

    File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
    YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);

    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String args[]) {
        if (Player.class.isInstance(sender)) {
            if (sender.hasPermission("bc.broadcast")) {

                if (cmd.getName().equalsIgnoreCase("broadcast")) {

                    if (!(args.length == 0)) {

                        String txt = "";
                        for (int i = 0; i < args.length; i++) {
                            txt = txt + " " + args[i];
                        }
                        // Joining leaves one leading space, which replaceFirst removes: ["Hello",
                        // "world"] becomes " Hello world" and then "Hello world".
                        txt = txt.replaceFirst(" ", "");
                        if (Player.class.isInstance(sender)) {
                            Player p = (Player) sender;
                            txt = Converter.convert(txt, p);
                        }
                        for (Player p2 : Bukkit.getServer().getOnlinePlayers()) {
                            // The template is read and filled again for each recipient, and every
                            // player gets the same text.
                            String s = Con.getString("Command.Broadcast.Format");
                            s = s.replace("%message%", txt);
                            p2.sendMessage(s);
                        }

                    } else {
                    	sender.sendMessage("§8[§3BetterChat§8]§7 Usage: /broadcast <message>");
                    }

                }

            } else {
            	// A player without bc.broadcast gets false, so Bukkit shows the usage line.
            	// Non-player senders skip everything and get true with no reply.
            	return false;
            }
        }
        return true;

    }

}
