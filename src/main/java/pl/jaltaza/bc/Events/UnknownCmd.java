/*
 * Intercepts each typed player command before the server runs it. Labels without a help topic get
 * a configured unknown-command reply. Reload becomes a permission-aware version that kicks players
 * lacking bc.reload. The plugin list and help are denied to non-ops, and gamemode is handled here
 * for holders of bc.gamemode. Kicks are reshaped with a framed reason, and kicks of bc.notkick
 * holders are cancelled. All reply texts come from Config.yml, loaded once at construction.
 */
package pl.jaltaza.bc.Events;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.help.HelpTopic;

public class UnknownCmd implements Listener {
	File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
	YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);

	@EventHandler
	public void onUnknown(PlayerCommandPreprocessEvent e) {

		// The label keeps its slash, so "/gm 1 Steve" yields "/gm", matching the literals compared
		// below.
		String label = e.getMessage().split(" ")[0];

		HelpTopic topic = Bukkit.getHelpMap().getHelpTopic(label);
		// No help entry counts as an unknown command: it is cancelled and the whole typed message
		// replaces %command%.
		if (topic == null) {
			e.setCancelled(true);
			String s = Con.getString("UnknownCommand");
			s = s.replace("%command%", e.getMessage());
			e.getPlayer().sendMessage(s);

		} else {
			// Without bc.reload these labels match nothing below, so the server's own reload runs.
			if ((label.equals("/rl") || label.equals("/reload"))
					&& e.getPlayer().hasPermission("bc.reload")) {
				e.setCancelled(true);

				// Players lacking bc.reload are kicked before the reload, though onKick cancels
				// this for bc.notkick holders; the rest get the Start text.
				for (Player player : Bukkit.getOnlinePlayers()) {
					if (!player.hasPermission("bc.reload")) {
						player.kickPlayer(Con.getString("Command.Reload.Kick"));
					} else {
						player.sendMessage(Con.getString("Command.Reload.Start"));
					}
				}

				Bukkit.reload();

				// The online list is read again after the reload, so only those still connected
				// with bc.reload get the End text.
				for (Player player : Bukkit.getOnlinePlayers()) {
					if (player.hasPermission("bc.reload")) {
						player.sendMessage(Con.getString("Command.Reload.End"));
					}
				}

			} else {
				Player p = e.getPlayer();
				// The first word must be the command itself. Non-ops have the command cancelled and
				// get the Deny text, while ops pass through to the server.
				if (label.equals("/pl") || label.equals("/plugins")) {
					if (!p.isOp()) {
						e.setCancelled(true);
						p.sendMessage(Con.getString("Command.Plugins.Deny"));
					}
				} else if (label.equals("/help") || label.equals("/?")) {
					if (!p.isOp()) {
						e.setCancelled(true);
						p.sendMessage(Con.getString("Command.Help.Deny"));
					}
				} else if (label.equals("/gm") || label.equals("/gamemode")) {
					// Without bc.gamemode the event stays uncancelled and the server handles the
					// command.
					if (!p.hasPermission("bc.gamemode")) return;
					
					e.setCancelled(true);
					String[] args = e.getMessage().split(" ");
					
					// Any other argument count leaves the command cancelled with no reply.
					if (args.length == 2 || args.length == 3) {

						Player target = e.getPlayer();
						boolean isOtherPlayer = false;
						if (args.length == 3) {
							// An offline name returns with the event still cancelled and no
							// message sent.
							target = Bukkit.getPlayer(args[2]);
							// target player is not online
							if (target == null) return;
							isOtherPlayer = true;
						}
						
						// Each of the first three modes accepts its number, first letter or full
						// name, in any case.
						if(args[1].equalsIgnoreCase("0")
								|| args[1].equalsIgnoreCase("s")
								|| args[1].equalsIgnoreCase("survival")) {
							
							if(isOtherPlayer) {
								target.setGameMode(GameMode.SURVIVAL);
								target.sendMessage(Con.getString("Command.Gamemode.Update.Other.Target"));
								p.sendMessage(Con.getString("Command.Gamemode.Update.Other.Sender"));
								return;
							}
							
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(Con.getString("Command.Gamemode.Update.Own"));
							return;
						}
						
						if(args[1].equalsIgnoreCase("1")
								|| args[1].equalsIgnoreCase("c")
								|| args[1].equalsIgnoreCase("creative")) {
							
							if(isOtherPlayer) {
								target.setGameMode(GameMode.CREATIVE);
								target.sendMessage(Con.getString("Command.Gamemode.Update.Other.Target"));
								p.sendMessage(Con.getString("Command.Gamemode.Update.Other.Sender"));
								return;
							}
							
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(Con.getString("Command.Gamemode.Update.Own"));
							return;
						}
						
						if(args[1].equalsIgnoreCase("2")
								|| args[1].equalsIgnoreCase("a")
								|| args[1].equalsIgnoreCase("adventure")) {
							
							if(isOtherPlayer) {
								target.setGameMode(GameMode.ADVENTURE);
								target.sendMessage(Con.getString("Command.Gamemode.Update.Other.Target"));
								p.sendMessage(Con.getString("Command.Gamemode.Update.Other.Sender"));
								return;
							}
							
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(Con.getString("Command.Gamemode.Update.Own"));
							return;
						}
						
						// Only a mode that none of the checks knows is passed on to the server.
						e.setCancelled(false);
						// Spectator has no one-letter alias and accepts only 3 or the full name.
						if(args[1].equalsIgnoreCase("3")
								|| args[1].equalsIgnoreCase("spectator")) {
							e.setCancelled(true);
							if(isOtherPlayer) {
								target.setGameMode(GameMode.SPECTATOR);
								target.sendMessage(Con.getString("Command.Gamemode.Update.Other.Target"));
								p.sendMessage(Con.getString("Command.Gamemode.Update.Other.Sender"));
								return;
							}
							
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(Con.getString("Command.Gamemode.Update.Own"));
						}
					}
				}
			}
		}
	}
	
	
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		// Cancelling covers every kick of a bc.notkick holder, including those sent by the reload
		// branch above.
		if(e.getPlayer().hasPermission("bc.notkick")) {
			e.setCancelled(true);
			return;
		}
		
		// The original reason is kept and framed by colour-coded separator lines.
		e.setReason("§6-=-=-=-=-\n§4You had been kicked! Reason:\n§c"+e.getReason()+"\n§6-=-=-=-=-");
	}
}
