// Stand-in for the Bukkit API's Player, not the real one: an online player of the stand-in server,
// who prints what the server does to them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	final World world;
	final Location location = new Location(0, 64, 0);

	public Player(String name, boolean op, World world, Collection<String> permissions) {
		super(name, op, permissions);
		this.world = world;
	}

	/** Derived from the name, as on a server in offline mode. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return getName();
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void chat(String msg) {
		Bukkit.getServer().chat(this, msg);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}

	public void setGameMode(GameMode mode) {
		System.out.println("[gamemode] " + getName() + ": " + mode);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[sound] " + getName() + " hears " + sound);
	}
}
