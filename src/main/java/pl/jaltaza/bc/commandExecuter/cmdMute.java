/*
 * Toggles whether an online player is muted by adding or removing that player's UUID string in the
 * MutedPlayers list of Muted.yml, then saving the file. The sender needs bc.mute. Players who hold
 * bc.mute cannot be muted, though one already on the list can still be unmuted. The replies come
 * from message keys in Config.yml.
 */
package pl.jaltaza.bc.commandExecuter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class cmdMute implements CommandExecutor {

    File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
    YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);
    /**
     * Muted.yml is loaded once, when the executor is created; each toggle edits this copy and
     * saves it back.
     */
    File Muted = new File("plugins/Better-Chat", "Muted.yml");
    YamlConfiguration Mu = YamlConfiguration.loadConfiguration(Muted);

    @SuppressWarnings("unchecked")
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String args[]) {
        if (Player.class.isInstance(sender)) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("mute")) {
                if (!p.hasPermission("bc.mute")) {
                    p.sendMessage(Con.getString("NoPermission"));
                    return false;
                }
                if (args.length == 0) {
                    p.sendMessage("§8[§3BetterChat§8]§7 Usage: /mute <player>");
                } else {
                    // Only online players resolve. A null result gets the PlayerNotFoundException
                    // message and false.
                    Player p2 = Bukkit.getServer().getPlayer(args[0]);
                    if (p2 == null) {
                        p.sendMessage(Con.getString("PlayerNotFoundException"));
                        return false;
                    }
                    // the command toggles: muted players get unmuted
                    if (Mu.getList("MutedPlayers").contains(p2.getUniqueId().toString())) {
                        // The cast is unchecked, hence the annotation on the method: entries are
                        // treated as strings, and this code only ever adds UUID strings.
                        List<String> l = (List<String>) Mu.getList("MutedPlayers");
                        l.remove(p2.getUniqueId().toString());
                        Mu.set("MutedPlayers", l);
                        p.sendMessage(Con.getString("Command.Mute.UnMute").replace("%player%", p2.getName()));
                        try {
                            // A failing save is only printed to the console; the reply to the
                            // sender has already gone out.
                            Mu.save(Muted);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This exemption is only checked when muting, not when unmuting.
                        if (p2.hasPermission("bc.mute")) {
                        	p.sendMessage(Con.getString("Command.Mute.notMute"));
                            return false;
                        }
                        List<String> l = (List<String>) Mu.getList("MutedPlayers");
                        l.add(p2.getUniqueId().toString());
                        Mu.set("MutedPlayers", l);
                        p.sendMessage(Con.getString("Command.Mute.Mute").replace("%player%", p2.getName()));
                        try {
                            Mu.save(Muted);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return true;
    }
}
