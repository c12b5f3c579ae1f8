// Stand-in for the Bukkit API's Sound, not the real one: the sound the plug-in plays.
package org.bukkit;

public enum Sound {
	NOTE_PLING
}
