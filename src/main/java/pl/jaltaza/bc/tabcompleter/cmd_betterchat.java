package pl.jaltaza.bc.tabcompleter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Offers the /betterchat subcommands of the help page, then "default" and the online players'
 * names after prefix, suffix, format and color.
 */
public class cmd_betterchat implements TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		List<String> offers = new ArrayList<>();
		if (args.length == 1) {
			offers.addAll(Arrays.asList("help", "prefix", "suffix", "format", "color"));
		} else if (args.length == 2 && Arrays.asList("prefix", "suffix", "format", "color").contains(args[0].toLowerCase())) {
			offers.add("default");
			for (Player p : Bukkit.getOnlinePlayers()) {
				offers.add(p.getName());
			}
		}
		// Only those that start with what is typed, in any case.
		offers.removeIf(s -> !s.toLowerCase().startsWith(args[args.length - 1].toLowerCase()));
		return offers;
	}
}
