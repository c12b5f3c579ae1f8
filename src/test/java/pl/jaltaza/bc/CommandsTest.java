/*
 * Covers the remaining commands (/mute, /clearmychat, /clearglobalchat, /broadcast, /sudo and
 * /console) by typing them as players and matching the printed transcript. It also checks that
 * players without the right are refused and that wrong argument counts get the usage line.
 */
package pl.jaltaza.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandsTest extends StandInTest {

	@Test
	public void muteToggles() throws Exception {
		// Muting the same player twice, once in lower case, toggles the mute off again. After that
		// the player chats freely, an unknown name is not found, and a holder of bc.mute cannot be
		// muted.
		String out = run("join Steve op", "join Alex", "join Bob bc.mute", "Steve: /mute Alex", "Steve: /mute alex", "Alex: free",
				"Steve: /mute Nobody", "Steve: /mute Bob");
		assertTrue(out.contains("[to Steve] §8[§3System§8] §7Succesfully muted Alex!\n[to Steve] §8[§3System§8] §7Succesfully unmuted Alex!\n"));
		assertTrue(out.contains("[to Steve] §8>>§7  Alex  §8:§7 free\n"));
		assertTrue(out.contains("[to Steve] §8[§3System§8] §7Player not found!\n"));
		assertTrue(out.contains("[to Steve] §8[§3System§8] §7You cannot mute that player!\n"));
		// The protected player is not told anything when the mute is refused.
		assertFalse(out.contains("[to Bob] §8[§3System§8]"));
	}

	@Test
	public void clearChatOwnGlobalAnonymAndWorld() throws Exception {
		String out = run("join Steve op", "join Alex", "join Bob world=nether", "Alex: /clearmychat", "Steve: /clearglobalchat",
				"Steve: /clearglobalchat anonym", "Steve: /clearglobalchat world");
		// Each clear sends 99 empty lines before its notice.
		assertTrue(out.contains("[to Alex] \n".repeat(99) + "[to Alex] §8[§3Better Chat§8] §7Your chat was successfully cleared!\n"));
		// A global clear reaches players in every world and names who cleared it.
		assertTrue(out.contains("[to Bob] \n".repeat(99) + "[to Bob] §8[§3Better Chat§8] §7The global chat was cleared by Steve!\n"));
		// The anonym variant leaves out the name.
		assertTrue(out.contains("[to Bob] §8[§3Better Chat§8] §7The global chat was cleared!\n"));
		assertTrue(out.contains("[to Alex] §8[§3Better Chat§8] §7The world chat was cleared by Steve\n"));
		// The world clear reaches only the sender's world, so the player in nether gets nothing.
		assertFalse(out.contains("[to Bob] §8[§3Better Chat§8] §7The world chat"));
	}

	@Test
	public void broadcastReachesEveryone() throws Exception {
		String out = run("join Steve op", "join Alex", "Steve: /broadcast Hello <3");
		// The broadcast text goes through the same <3 replacement as chat.
		assertTrue(out.contains("[to Steve] §8[§3Broadcast§8] §7Hello ❤\n[to Alex] §8[§3Broadcast§8] §7Hello ❤\n"));
	}

	@Test
	public void sudoMakesTheTargetChatOrRunACommand() throws Exception {
		String out = run("join Steve op", "join Alex", "Steve: /sudo Alex hi <3", "Steve: /sudo Alex /clearmychat", "Steve: /sudo Nobody hi");
		// /sudo without a slash makes the target chat through the normal chat path, then confirms
		// to the sender.
		assertTrue(out.contains("[to Alex] §8>>§7  Alex  §8:§7 hi ❤\n[to Steve] §8[§3BetterChat§8]§7 Succesfully executed!\n"));
		// With a leading slash the target runs the command itself, so the clear notice goes to the
		// target.
		assertTrue(out.contains("[to Alex] §8[§3Better Chat§8] §7Your chat was successfully cleared!\n"));
		assertTrue(out.contains("[to Steve] §8[§3BetterChat§8]§7 Cannot find player Nobody\n"));
	}

	@Test
	public void consoleRunsTheCommand() throws Exception {
		String out = run("join Steve op", "Steve: /console say hi <3");
		// The command runs as the console sender, which the server prints as CONSOLE, and say is
		// one of the server's own commands.
		assertTrue(out.contains("[server] CONSOLE runs the server's /say hi ❤\n[to Steve] §8[§3BetterChat§8]§7 Succesfully executed!\n"));
	}

	@Test
	public void playersWithoutTheRightAreRefused() throws Exception {
		String out = run("join Steve", "join Alex", "Alex: /betterchat help", "Alex: /mute Steve", "Alex: /sudo Steve hi",
				"Alex: /console say hi", "Alex: /broadcast hi", "Alex: /clearglobalchat", "Alex: /clearglobalchat world");
		// The escaped brackets make the message a literal regex, and five parts mean four lines
		// with exactly this text, since more output follows the last one.
		assertEquals(5, out.split("\\[to Alex\\] " + NO_PERMISSION.replace("[", "\\[") + "\n").length);
		// None of the refused commands reaches the target player or the server.
		assertFalse(out.contains("[to Steve]") || out.contains("[server]"));
	}

	@Test
	public void wrongArgumentCountsGetTheUsage() throws Exception {
		String out = run("join Steve op", "join Alex", "Steve: /betterchat prefix Alex a b", "Steve: /mute", "Steve: /broadcast",
				"Steve: /sudo Alex", "Steve: /console");
		// Too many words for prefix, and too few for the other commands, each get their own usage
		// line, in the order typed.
		assertTrue(out.contains("[to Steve] §8[§3Better Chat§8] §7Usage: /betterchat prefix <player> [prefix]\n"
				+ "[to Steve] §8[§3BetterChat§8]§7 Usage: /mute <player>\n[to Steve] §8[§3BetterChat§8]§7 Usage: /broadcast <message>\n"
				+ "[to Steve] §8[§3BetterChat§8]§7 Usage: /sudo <player> <text/command>\n"
				+ "[to Steve] §8[§3BetterChat§8]§7 Usage: /console <text/command>\n"));
	}
}
