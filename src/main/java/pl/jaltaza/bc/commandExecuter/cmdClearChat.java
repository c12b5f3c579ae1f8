/*
 * Clears chat by sending 99 blank lines. /clearmychat does this for the sender only, and
 * /clearglobalchat does it for every online player, or with "world" for the players in the
 * sender's world. Each clear ends with a notice from Config.yml. The global and world notices name
 * the sender through %player%, and the "anonym" variant names no one.
 */
package pl.jaltaza.bc.commandExecuter;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class cmdClearChat implements CommandExecutor {

    File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
    YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);

    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String args[]) {
        if (Player.class.isInstance(sender)) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("clearmychat")) {
                // push older messages out of view with blank lines
                for (int i = 0; i != 99; i++) {
                    p.sendMessage("");
                }
                p.sendMessage(Con.getString("Command.ClearChat.Own"));
                return true;
            }
            if (cmd.getName().equalsIgnoreCase("clearglobalchat")) {
                // No arguments means a global clear that names the sender; one argument picks the
                // anonym or world variant.
                if (args.length == 0) {
                    // Without bc.clearglobal this branch is skipped and the method ends with
                    // false, so Bukkit shows the usage line.
                    if (p.hasPermission("bc.clearglobal")) {
                        for (Player p2 : Bukkit.getServer().getOnlinePlayers()) {
                            for (int i = 0; i != 99; i++) {
                                p2.sendMessage("");
                            }
                            String s = Con.getString("Command.ClearChat.Global");
                            s = s.replace("%player%", p.getDisplayName());
                            p2.sendMessage(s);
                        }
                        return true;
                    }
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("anonym")) {
                        if (p.hasPermission("bc.clearglobal")) {
                            for (Player p2 : Bukkit.getServer().getOnlinePlayers()) {
                                for (int i = 0; i != 99; i++) {
                                    p2.sendMessage("");
                                }
                                p2.sendMessage(Con.getString("Command.ClearChat.GlobalAnonym"));
                            }
                            return true;

                        }
                    }
                    // After a failed anonym permission check, control reaches this test, which
                    // cannot match, so that case also ends with false.
                    if (args[0].equalsIgnoreCase("world")) {
                        // The world variant also accepts bc.isop, which the other two global
                        // clears do not.
                        if (p.hasPermission("bc.clearglobal") || p.hasPermission("bc.isop")) {
                            // getPlayers lists only the players in the sender's current world, so
                            // players in other worlds keep their chat.
                            for (Player p2 : p.getWorld().getPlayers()) {
                                for (int i = 0; i != 99; i++) {
                                    p2.sendMessage("");
                                }
                                String s = Con.getString("Command.ClearChat.World");
                                s = s.replace("%player%", p.getDisplayName());
                                p2.sendMessage(s);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // Reached for console senders, unknown or extra arguments, and missing permissions.
        return false;
    }
}
