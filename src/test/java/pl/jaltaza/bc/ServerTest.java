/*
 * Checks behaviour that is not tied to one command, from the transcript and the written files.
 * This covers the default files and start messages on first start, that an edited file is kept,
 * join, quit and kick lines, refusal of unknown commands, /pl and /help for non-ops, reload,
 * /gamemode and the ping reply.
 */
package pl.jaltaza.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class ServerTest extends StandInTest {

	@Test
	public void firstStartWritesTheFilesAndAnExistingOneIsKept() throws Exception {
		String out = run("join Steve", "Steve: /nosuch x");
		// The plug-in's three start messages come first in the transcript.
		assertTrue(out.startsWith("[Better Chat] Your version is verified!\n[Better Chat] Made by ExampleDev\n[Better Chat] Plugin Enabled\n"));
		assertTrue(read("Players.yml").contains("format: '&8>>&7 %prefix% %player% %suffix% &8:&7 %message%'"));
		assertTrue(read("Config.yml").contains("CannotWrite: §8[§3System§8] §7You are muted!"));
		assertTrue(read("Muted.yml").contains("MutedPlayers:"));
		assertTrue(out.contains("[join] §8[§2+§8]§7 Steve\n"));
		// An unknown command is refused with the typed line echoed back, instead of the server's
		// own unknown-command text.
		assertTrue(out.contains("[to Steve] §8[§3System§8] §7We do not know about this command! §8[§7§o/nosuch x§r§8]\n"));
		// Each run ends with the plug-in being disabled.
		assertTrue(out.endsWith("[Better Chat] Plugin Disabled\n"));

		// The second run uses the same folder, so the changed join message shows that an existing
		// Config.yml is read and not overwritten.
		Files.writeString(file("Config.yml").toPath(), read("Config.yml").replace("Join: §8[§2+§8]§7 %player%", "Join: Hello %player%"));
		assertTrue(run("join Alex").contains("[join] Hello Alex\n"));
		assertTrue(read("Config.yml").contains("Join: Hello %player%"));
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		String out = run("join Steve", "quit Steve");
		assertTrue(out.contains("[join] §8[§2+§8]§7 Steve\n[quit] §8[§4-§8]§7 Steve\n"));
	}

	@Test
	public void onlyCommandsWithoutAHelpTopicAreCancelled() throws Exception {
		// Only the unknown label is refused; /say still reaches the server's own command.
		String out = run("join Alex", "Alex: /Nosuch", "Alex: /say hi");
		assertTrue(out.contains("[to Alex] §8[§3System§8] §7We do not know about this command! §8[§7§o/Nosuch§r§8]\n"));
		assertTrue(out.contains("[server] Alex runs the server's /say hi\n"));
	}

	@Test
	public void reloadKicksPlayersWithoutTheRightButNotProtectedOnes() throws Exception {
		String out = run("join Steve op", "join Alex", "join Bob bc.notkick", "Steve: /rl", "Bob: hi");
		// The expected order is: the start notice, the unprotected player kicked with the framed
		// reload reason and then quitting, then the server reload, the disable and the enable.
		assertTrue(out.contains("[to Steve] §8[§3System§8] §7Starting reload!\n[kick] Alex: §6-=-=-=-=-\n§4You had been kicked! Reason:\n"
				+ "§c§8[§3System§8] §7You were kicked caused of a reload!\n§6-=-=-=-=-\n[quit] §8[§4-§8]§7 Alex\n[server] reload\n"
				+ "[Better Chat] Plugin Disabled\n[Better Chat] Your version is verified!\n"));
		// The protected player stays online and can still chat after the reload.
		assertTrue(out.contains("Plugin Enabled\n[to Steve] §8[§3System§8] §7Reload finished!\n[to Steve] §8>>§7  Bob  §8:§7 hi\n"));
		assertFalse(out.contains("[kick] Bob"));
		assertFalse(out.contains("[to Bob] §8[§3System§8]"));
	}

	@Test
	public void pluginsAndHelpAreDeniedToNonOps() throws Exception {
		// Non-ops are refused both pl and help; the op's /plugins and /? pass through, and
		// /playsound passes although it starts with pl.
		String out = run("join Steve op", "join Alex", "join Bob", "Alex: /pl", "Alex: /help", "Steve: /plugins", "Steve: /?", "Bob: /playsound x");
		assertTrue(out.contains("[to Alex] §8[§3System§8] §7You are not allowed to see the plugins!\n"));
		assertTrue(out.contains("[to Alex] §8[§3System§8] §7Do /warp help for help!\n"));
		assertTrue(out.contains("[server] Steve runs the server's /plugins\n[server] Steve runs the server's /?\n"));
		assertFalse(out.contains("[server] Alex"));
		assertTrue(out.contains("[server] Bob runs the server's /playsound x\n"));
	}

	@Test
	public void gamemodeForOneselfAndOthers() throws Exception {
		String out = run("join Steve op", "join Alex", "Steve: /gm c", "Steve: /gamemode 0 Alex", "Steve: /gm 1 Nobody", "Alex: /gm 1");
		// c selects creative for the sender's own game mode.
		assertTrue(out.contains("[gamemode] Steve: CREATIVE\n[to Steve] §8[§3System§8] §7You updated your gamemode!\n"));
		// With a target name, the target is told first and then the sender.
		assertTrue(out.contains("[gamemode] Alex: SURVIVAL\n[to Alex] §8[§3System§8] §7Your gamemode had been updated!\n"
				+ "[to Steve] §8[§3System§8] §7Succesfully updated someones gamemode!\n"));
		// Only two game mode changes happen, so the unknown target changes nothing, and the
		// non-op's /gm passes to the server's own command.
		assertEquals(2, out.split("\\[gamemode\\]").length - 1);
		assertTrue(out.contains("[server] Alex runs the server's /gm 1\n"));
	}

	@Test
	public void kickReasonIsFramedUnlessProtected() throws Exception {
		String out = run("join Steve", "join Bob bc.notkick", "kick Steve Spam", "kick Bob Spam");
		// A normal kick wraps the reason in the frame and then the quit line follows.
		assertTrue(out.contains("[kick] Steve: §6-=-=-=-=-\n§4You had been kicked! Reason:\n§cSpam\n§6-=-=-=-=-\n[quit] §8[§4-§8]§7 Steve\n"));
		// Kicking a bc.notkick holder is cancelled, so no kick line is printed.
		assertFalse(out.contains("[kick] Bob"));
	}

	@Test
	public void pingShowsARandomMotdAndOneMorePlayer() throws Exception {
		String out = run("join Steve", "join Alex", "ping Hi %rnd%!");
		// %rnd% becomes one of the three default motds, and the maximum shown is the two online
		// players plus one.
		assertTrue(out, out.matches("(?s).*\\[ping\\] motd: Hi example[123]! \\| max players: 3\n.*"));
		// The ping also writes the default Rnd-motds.yml.
		assertTrue(read("Rnd-motds.yml").contains("- example1\n- example2\n- example3"));
	}
}
