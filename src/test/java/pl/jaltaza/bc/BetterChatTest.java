/*
 * Runs the /betterchat command and its tab completion through run(), then checks the printed
 * transcript and, in one test, the saved Players.yml. Each test types join lines, chat lines and
 * command lines as named players in a single server run. Within a test the plug-in folder
 * persists, so settings made by earlier lines apply to later chat lines. The TemporaryFolder rule
 * inherited from StandInTest gives every test method a new, empty folder.
 */
package pl.jaltaza.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BetterChatTest extends StandInTest {

	@Test
	public void helpPageForOpsAndHoldersOfTheRight() throws Exception {
		// A holder of bc.op who is not an op gets the full help page, while a bare /betterchat,
		// even from an op, gets only the usage line.
		String out = run("join Steve op", "join Bob bc.op", "Bob: /betterchat help", "Steve: /betterchat");
		assertTrue(out.contains("[to Bob] §8[§3Better Chat§8] §7Help page:\n[to Bob] §3├─ §7/betterchat prefix <player> [prefix]"));
		assertTrue(out.contains("[to Bob] §3└─ §7/betterchat color default <0-9,a-f> - set the default chat color\n"));
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Usage: /betterchat help\n"));
	}

	@Test
	public void prefixIsSetClearedAndFallsBackToTheDefault() throws Exception {
		// The lines set a player's own prefix, then set the default prefix, then clear the
		// player's prefix by giving no value, and finish with an unknown target and a command with
		// no arguments.
		String out = run("join Steve op", "join Alex", "Steve: /betterchat prefix Alex &cAdmin", "Alex: hi",
				"Steve: /betterchat prefix default &7Player", "Steve: /betterchat prefix Alex", "Alex: hi again", "Steve: hey",
				"Steve: /betterchat prefix Nobody &cX", "Steve: /betterchat prefix");
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully updated Alex's prefix to §cAdmin §7!\n"));
		assertTrue(out.contains("[to Steve] §8>>§7 §cAdmin Alex  §8:§7 hi\n"));
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully cleared Alex's prefix!\n"));
		// The double space shows that a cleared prefix is kept as an empty value and does not fall
		// back to the default, as getValue in onChat only uses Default when the player's key is
		// absent.
		assertTrue(out.contains("[to Steve] §8>>§7  Alex  §8:§7 hi again\n"));
		// No prefix was ever set for the op, so the default set two lines earlier applies.
		assertTrue(out.contains("[to Steve] §8>>§7 §7Player Steve  §8:§7 hey\n"));
		// An unknown player name gets an error line that is followed directly by the usage line.
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7This player does not existis!\n"
				+ "[to Steve] §8[§3Better Chat§8] §7Usage: /betterchat prefix <player> [prefix]\n"));
	}

	@Test
	public void suffixIsShownInChat() throws Exception {
		String out = run("join Steve op", "Steve: /betterchat suffix default &a[VIP]", "Steve: hi");
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully updated the default suffix to §a[VIP] §7!\n"));
		// The default suffix fills %suffix% in the default format, after the player's name.
		assertTrue(out.contains("[to Steve] §8>>§7  Steve §a[VIP] §8:§7 hi\n"));
	}

	@Test
	public void formatIsStoredButCannotBeCleared() throws Exception {
		// The second player joins in a world named nether, so %world% in the new format has a
		// value that differs from the op's world.
		String out = run("join Steve op", "join Alex world=nether", "Steve: /betterchat format Alex &e%world% %player%: %message%",
				"Alex: hi", "Steve: /betterchat format Alex", "Steve: /betterchat format");
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully updated Alex's format!\n"));
		// The custom format replaces the whole line: %world% becomes the sender's world name and
		// &e becomes a colour code.
		assertTrue(out.contains("[to Steve]  §enether Alex: hi\n"));
		// A format command without a format is refused, and a bare one gets the format usage.
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7You cannot clear the format!\n"));
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Usage: /betterchat format <player> <format>\n"));
	}

	@Test
	public void colorTakesOnlyTheSixteenCodes() throws Exception {
		// The values a and 1 are accepted, while the capital A and the &-prefixed form are both
		// rejected.
		String out = run("join Steve op", "join Alex", "Steve: /betterchat color Alex a", "Steve: /betterchat color default 1",
				"Steve: /betterchat color Alex A", "Steve: /betterchat color Alex &a", "Alex: hi", "Steve: hey");
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully updated Alex's chatcolor!\n"));
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Successfully updated the Default chatcolor!\n"));
		// Two usage lines cut the transcript into three parts, one line for each rejected value,
		// since more output follows the second.
		assertEquals(3, out.split("Usage: /betterchat color <player> <0-9,a-f>\n").length);
		// The player's colour code is put in front of the message text, not in the format.
		assertTrue(out.contains("[to Steve] §8>>§7  Alex  §8:§7 §ahi\n"));
		// The op has no colour of its own, so the default colour 1 set earlier applies.
		assertTrue(out.contains("[to Steve] §8>>§7  Steve  §8:§7 §1hey\n"));
		String players = read("Players.yml");
		// SnakeYAML quotes '1' because it would otherwise read back as a number, while a stays
		// bare.
		assertTrue(players.contains("  color: a\n") && players.contains("  color: '1'\n"));
		// Neither rejected value reached the file.
		assertFalse(players.contains("A") || players.contains("&a"));
	}

	@Test
	public void tabCompletion() throws Exception {
		// A trailing space makes an empty last word, which every offer matches.
		String out = run("join Steve op", "join Alex", "tab Steve /betterchat p", "tab Steve /betterchat color ",
				"tab Steve /betterchat color A", "tab Steve /betterchat help x", "tab Steve /betterchat S");
		// The outputs show the following, in order: only prefix matches p; default comes first and
		// players follow in join order; the match ignores case; help takes no second word; and
		// player names are never offered as the first word.
		assertTrue(out.contains("[tab] [prefix]\n[tab] [default, Steve, Alex]\n[tab] [Alex]\n[tab] []\n[tab] [suffix]\n"));
	}
}
