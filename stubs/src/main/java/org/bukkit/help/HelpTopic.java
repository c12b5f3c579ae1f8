// Stand-in for the Bukkit API's HelpTopic, not the real one: the help of a known command.
package org.bukkit.help;

public class HelpTopic {
}
