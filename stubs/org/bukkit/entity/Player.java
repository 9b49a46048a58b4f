// Stand-in for Bukkit's Player: offline mode; operators have every permission.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;

    public Player(String name, boolean op) { this.name = name; this.op = op; }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

    /**
     * Non-ops lack even permissions Bukkit grants everyone by default.
     */
    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(String text) { System.out.println(name + " <- " + text.replaceAll("§.", "")); }
}
