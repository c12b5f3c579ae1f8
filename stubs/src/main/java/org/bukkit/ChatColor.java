// Stand-in for the Bukkit API's ChatColor, not the real one: the colour code translation.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	/** Turns the given character before a colour or format code (0-9, a-f, k-o, r) into §. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(m -> "§" + m.group(1).toLowerCase());
	}
}
