/*
 * Checks the chat path in onChat from the printed transcript. One test covers the built line and
 * the refusal of a muted player, one covers mention sounds and the opt-out list, and one covers
 * the converter's replacements.
 */
package pl.jaltaza.bc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;

public class ChatTest extends StandInTest {

	@Test
	public void chatLineIsFormattedAndMutedPlayersAreRefused() throws Exception {
		// 100% survives the format because onChat doubles every % except the player and message
		// placeholders before setFormat.
		String out = run("join Steve op", "join Alex", "Steve: /betterchat prefix Steve &cAdmin", "Steve: hi <3 Alex, 100%",
				"Steve: /mute Alex", "Alex: hello");
		assertTrue(out.contains("[to Steve] §8>>§7 §cAdmin Steve  §8:§7 hi ❤ Alex, 100%\n[to Alex] §8>>§7 §cAdmin Steve  §8:§7 hi ❤ Alex, 100%\n"));
		assertTrue(out.contains("[to Alex] §8[§3System§8] §7You are muted!\n"));
		// The muted player's line is cancelled, so no one sees it.
		assertFalse(out.contains("hello"));
	}

	@Test
	public void namedPlayersHearASoundUnlessTheyOptedOut() throws Exception {
		// The empty run only creates the default files, so that Config.yml exists to be edited.
		run();
		// The test relies on each player getting the name-based UUID of "OfflinePlayer:" followed
		// by its name.
		String bob = UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes(StandardCharsets.UTF_8)).toString();
		// The placeholder entry in disable_chat_mention is replaced by that UUID, so this player
		// has opted out.
		Files.writeString(file("Config.yml").toPath(), read("Config.yml").replace("enter_a_players_UUID_here_to_disable", bob));
		String out = run("join Steve", "join Alex", "join Bob", "Steve: hi ALEX, bob and steve");
		assertTrue(out.contains("[sound] Alex hears NOTE_PLING\n"));
		// The mention check ignores case. The opted-out player and the sender, though both are
		// named, hear nothing.
		assertFalse(out.contains("[sound] Bob") || out.contains("[sound] Steve"));
	}

	@Test
	public void converterReplacesInOrderAndEndsInTheSendersColour() throws Exception {
		String out = run("join Steve op", "join Alex", "Steve: /betterchat color Steve a", "Steve: Peace .loc",
				"Alex: <3 >< > < (c) xd null Peace .loc");
		assertTrue(out.contains("[to Alex] §8>>§7  Steve  §8:§7 §a§1✌§2P§3e§4a§5c§6e§7✌§a §n'0, 64, 0'§r§a\n"));
		assertTrue(out.contains("[to Alex] §8>>§7  Alex  §8:§7 ❤ ✖ ► ◄ © xD 🎃 §1✌§2P§3e§4a§5c§6e§7✌§r §n'0, 64, 0'§r§r\n"));
	}
}
