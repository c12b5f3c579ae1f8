/*
 * Runs the /betterchat command for ops and holders of bc.op, which edits chat styling stored in
 * Players.yml: a prefix, suffix, format or single colour code, either for one online player keyed
 * by that player's UUID or under the Default section. The first argument picks the field, the
 * second is a player name or "default", and any further arguments are the value. Each change is
 * set on the in-memory YAML, saved to disk straight away and confirmed to the sender. Prefix and
 * suffix can be cleared to an empty string, while format and color always need a value.
 */
package pl.jaltaza.bc.commandExecuter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class cmdBetterChat implements CommandExecutor {

    /**
     * Players.yml is read once, when this executor is built. Every set below changes this copy,
     * and the following save rewrites the whole file from it, so later edits made to the file on
     * disk are not seen here.
     */
    File PlayersFile = new File("plugins/Better-Chat", "Players.yml");
    YamlConfiguration Players = YamlConfiguration.loadConfiguration(PlayersFile);
    File ConfigFile = new File("plugins/Better-Chat", "Config.yml");
    /**
     * Config.yml is only consulted for the NoPermission message, shown to senders who are neither
     * op nor hold bc.op.
     */
    YamlConfiguration Con = YamlConfiguration.loadConfiguration(ConfigFile);
    File Muted = new File("plugins/Better-Chat", "Muted.yml");
    YamlConfiguration Mu = YamlConfiguration.loadConfiguration(Muted);

    /**
     * Returns true except on the paths that return false, which make Bukkit also echo the
     * command's usage line after the message sent here. Senders that are not players get no reply
     * at all.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String args[]) {
        if (Player.class.isInstance(sender)) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("betterchat")) {
            	// Op status alone is enough; bc.op lets a non-op in as well.
            	if(p.isOp() || p.hasPermission("bc.op")) {
                // With no arguments the sender is only pointed at the help subcommand.
                if (args.length > 0) {
                    if (args[0].equalsIgnoreCase("help")) {
                        p.sendMessage("§8[§3Better Chat§8] §7Help page:");
                        p.sendMessage("§3├─ §7/betterchat prefix <player> [prefix] - set a players prefix");
                        p.sendMessage("§3├─ §7/betterchat suffix <player> [suffix] - set a players suffix");
                        p.sendMessage("§3├─ §7/betterchat prefix default [prefix] - set the default prefix");
                        p.sendMessage("§3├─ §7/betterchat suffix default [suffix] - set the default suffix");
                        p.sendMessage("§3├─ §7/betterchat format <player> <format> - set a players chat format");
                        p.sendMessage("§3├─ §7/betterchat format default <format> - set the default chat format");
                        p.sendMessage("§3├─ §7§oFormat variables: %player% %prefix% %suffix% %message% %world%");
                        p.sendMessage("§3├─ §7/betterchat color <player> <0-9,a-f> - set a players chat color");
                        p.sendMessage("§3└─ §7/betterchat color default <0-9,a-f> - set the default chat color");
                    }
                    // This is not an else-if of the help check, but "help" matches none of the
                    // later names, so a help request ends once the list is printed.
                    if (args[0].equalsIgnoreCase("prefix")) {
                        // Three arguments set a value and two clear it; one argument, or more than
                        // three, only shows usage. Because the value is a single argument, a
                        // prefix cannot contain spaces.
                        if (args.length == 3) {
                        	if(args[1].equalsIgnoreCase("default")) {
                        		// '&' followed by a colour or format code becomes the section
                        		// sign, so "&c[Admin]" is stored as "§c[Admin]"; the translated
                        		// string is what gets saved and echoed.
                        		Players.set("Default.prefix", ChatColor.translateAlternateColorCodes('&', args[2]));
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated the "
                                    		+ "default prefix to " + ChatColor.translateAlternateColorCodes('&', args[2]) + " §7!");
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	} else {
                                try {
                                    // getPlayer looks up players who are online now, so for an
                                    // offline or unknown name it returns null and getUniqueId
                                    // throws. The catch turns that into the not-found reply. The
                                    // key is the UUID string followed by ".prefix".
                                    Players.set(Bukkit.getServer().getPlayer(args[1]).getUniqueId().toString() + ".prefix", ChatColor.translateAlternateColorCodes('&', args[2]));
                                } catch (Exception e) {
                                    p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                                    // Returning here skips the save, so nothing is written when
                                    // the name did not resolve.
                                    return false;
                                }
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated " + args[1] + "'s prefix to " + ChatColor.translateAlternateColorCodes('&', args[2]) + " §7!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	}
                        } else if (args.length == 2) {
                        	if(args[1].equalsIgnoreCase("default")) {
                        		// Clearing stores an empty string rather than removing the key, so
                        		// the Default entry still exists afterwards.
                        		Players.set("Default.prefix", "");
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully cleared the "
                                    		+ "default prefix!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	} else {
                                try {
                                    // As with setting, the player must be online. The cleared
                                    // entry stays under the UUID as an empty string.
                                    Players.set(Bukkit.getServer().getPlayer(args[1]).getUniqueId().toString() + ".prefix", "");
                                } catch (Exception e) {
                                    p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                                    return false;
                                }
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully cleared " + args[1] + "'s prefix!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	}
                        }else {
                        	p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat prefix <player> [prefix]");
                        }
                    } else if (args[0].equalsIgnoreCase("suffix")) {
                    	// Mirrors the prefix branch step for step, writing to the .suffix keys
                    	// instead, with the same translation, online lookup and empty-string
                    	// clearing.
                    	if (args.length == 3) {
                    		if(args[1].equalsIgnoreCase("default")) {
                        		Players.set("Default.suffix", ChatColor.translateAlternateColorCodes('&', args[2]));
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated the "
                                    		+ "default suffix to " + ChatColor.translateAlternateColorCodes('&', args[2]) + " §7!");
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	} else {
                                try {
                                    Players.set(Bukkit.getServer().getPlayer(args[1]).getUniqueId().toString() + ".suffix", ChatColor.translateAlternateColorCodes('&', args[2]));
                                } catch (Exception e) {
                                    p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                                    return false;
                                }
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated " + args[1] + "'s suffix to " + ChatColor.translateAlternateColorCodes('&', args[2]) + " §7!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	}
                        } else if (args.length == 2) {
                        	if(args[1].equalsIgnoreCase("default")) {
                        		Players.set("Default.suffix", "");
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully cleared the "
                                    		+ "default suffix!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	} else {
                                try {
                                    Players.set(Bukkit.getServer().getPlayer(args[1]).getUniqueId().toString() + ".suffix", "");
                                } catch (Exception e) {
                                    p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                                    return false;
                                }
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully cleared " + args[1] + "'s suffix!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                        	}
                        }else {
                        	p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat suffix <player> [suffix]");
                        }
                    } else if (args[0].equalsIgnoreCase("format")) {
                        // Two arguments would be a clear request, which format does not support; a
                        // value of one or more words is required.
                        if (args.length == 2) {
                            p.sendMessage("§8[§3Better Chat§8] §7You cannot clear the format!");
                        } else if (args.length == 1) {
                            p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat format <player> <format>");
                        } else {
                        	// With three or more arguments, everything from the third argument on
                        	// is the format, so a format may contain spaces.
                        	if(args[1].equalsIgnoreCase("default")) {
                        		String txt = "";
                                 // Each word is appended after a space, so the stored text starts
                                 // with one: the arguments "%player%:" and "%message%" give "
                                 // %player%: %message%". Unlike prefix and suffix, no '&'
                                 // translation is applied to formats.
                                 for(int i = 2; i != args.length; i++)
                                 {
                                	 txt = txt + " " + args[i];
                                 }
                            	Players.set("Default.format", txt);
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated the Default format!");
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }

                            } else {
                                try {
                                    String txt = "";
                                    for(int i = 2; i != args.length; i++)
                                    {
                                   	 txt = txt + " " + args[i];
                                    }
                                    // The words are joined before the lookup, so a missing player
                                    // is only detected here, again through the exception from
                                    // getUniqueId on null.
                                    Players.set(Bukkit.getServer().getPlayer(args[1]).getUniqueId().toString() + ".format", txt);
                                } catch (Exception e) {
                                    p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                                    return false;
                                }
                                try {
                                    Players.save(PlayersFile);
                                    p.sendMessage("§8[§3Better Chat§8] §7Successfully updated " + args[1] + "'s format!");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("color")) {
                        // The color subcommand takes exactly three arguments; two is refused as a
                        // clear request, and any other count gets the usage line.
                        if(args.length == 2) {
                              	p.sendMessage("§8[§3Better Chat§8] §7You cannot clear the"
                              			+ " chatcolor!");
                        } else { if(args.length == 3) {
                      if (!args[1].equalsIgnoreCase("default")) {
                           try {
                        	   // The accepted codes are the sixteen lowercase colour characters.
                        	   // contains is case-sensitive, so "c" is accepted while "C" is
                        	   // rejected with the usage line, and format codes such as "l" are
                        	   // not in the list.
                        	   List<String> codes = new ArrayList<>();
                			   codes.add("0");
                			   codes.add("1");
                			   codes.add("2");
                			   codes.add("3");
                			   codes.add("4");
                			   codes.add("5");
                			   codes.add("6");
                			   codes.add("7");
                			   codes.add("8");
                			   codes.add("9");
                			   codes.add("a");
                			   codes.add("b");
                			   codes.add("c");
                			   codes.add("d");
                			   codes.add("e");
                			   codes.add("f");
                			   if(codes.contains(args[2])) {
                				   // The bare code character is stored, not a '§' sequence, so "b"
                				   // is saved as "b" under the UUID plus ".color". The UUID
                				   // becomes text through string concatenation.
                				   Players.set(Bukkit.getPlayer(args[1]).getUniqueId() + ".color", args[2]);
                			   } else {
                				   p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat color"
                           				+ " <player> <0-9,a-f>");
                           		// An invalid code returns before the save, leaving the file
                           		// untouched.
                           		return false;
                			   }
                           } catch (Exception e) {
                               p.sendMessage("§8[§3Better Chat§8] §7This player does not existis!");
                               return false;
                           }
                           try {
                               Players.save(PlayersFile);
                               p.sendMessage("§8[§3Better Chat§8] §7Successfully updated " + args[1] + "'s chatcolor!");
                           } catch (IOException e) {
                               e.printStackTrace();
                               p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                           }
                        }
                        		 else {
                        			 // The default branch builds the same sixteen-code list. The
                        			 // check runs before the set, so a bad code never reaches the
                        			 // configuration.
                        			 List<String> codes = new ArrayList<>();
                   				   codes.add("0");
                   				   codes.add("1");
                   				   codes.add("2");
                   				   codes.add("3");
                   				   codes.add("4");
                   				   codes.add("5");
                   				   codes.add("6");
                   				   codes.add("7");
                   				   codes.add("8");
                   				   codes.add("9");
                   				   codes.add("a");
                   				   codes.add("b");
                   				   codes.add("c");
                   				   codes.add("d");
                   				   codes.add("e");
                   				   codes.add("f");
                   				   if(!codes.contains(args[2])) {
                   					   p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat color"
                   				           				+ " Default <0-9,a-f>");
                   				           		return false;
                   				   }
                        	// Stored under Default.color in the same raw single-character form as
                        	// the per-player entries.
                        	Players.set("Default.color", args[2]);
                            try {
                                Players.save(PlayersFile);
                                p.sendMessage("§8[§3Better Chat§8] §7Successfully updated the Default chatcolor!");
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                p.sendMessage("§8[§3Better Chat§8] §7Sorry, but there is an unknown problem!");
                            }
                        }
                        		 } else {
                  	    	   // Reached for one argument or for more than three.
                  	    	   p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat color <player> <0-9,a-f>");
                  	       }
                        }
                              
                    }
                } else {
                    p.sendMessage("§8[§3Better Chat§8] §7Usage: /betterchat help");
                }
            	} else {
            		// The message text comes straight from the NoPermission key of Config.yml.
            		p.sendMessage(Con.getString("NoPermission"));
            	}
            }
        }
        return true;
    }

}
