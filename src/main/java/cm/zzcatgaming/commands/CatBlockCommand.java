/*
 * Lets a player block or unblock another online player, with one class serving both commands
 * through the block flag: the public constructor fixes it to blocking, and the package-private one
 * lets a subclass choose. Console senders, a missing name and an unknown player each get a message
 * key and stop. Otherwise both UUIDs go to the plugin, and the sender is told, with %player%
 * replaced by the target's name.
 */
package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CatBlockCommand implements CommandExecutor {
    private final CatMSG plugin;
    private final boolean block;

    public CatBlockCommand(CatMSG plugin) { this(plugin, true); }

    CatBlockCommand(CatMSG plugin, boolean block) { this.plugin = plugin; this.block = block; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(plugin.getMessage("only-players"));
            return true;
        }
        // "block" o "unblock": da las claves usage-..., blocked y unblocked
        String action = block ? "block" : "unblock";
        if (args.length < 1) {
            player.sendMessage(plugin.getMessage("usage-" + action));
            return true;
        }
        // Only args[0] is read, so words after the name are ignored.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(plugin.getMessage("player-not-found"));
            return true;
        }
        if (block) plugin.block(player.getUniqueId(), target.getUniqueId());
        else plugin.unblock(player.getUniqueId(), target.getUniqueId());
        player.sendMessage(plugin.getMessage(action + "ed").replace("%player%", target.getName()));
        return true;
    }
}
