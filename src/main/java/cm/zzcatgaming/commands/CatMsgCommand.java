/*
 * Sends a private message from a player to the online player named in the first argument. The
 * sender must be a player and give a name plus at least one word. Otherwise, or if no online
 * player has that name, a message key is sent back and the command ends. It always returns true.
 */
package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CatMsgCommand implements CommandExecutor {
    private final CatMSG plugin;

    public CatMsgCommand(CatMSG plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(plugin.getMessage("only-players"));
            return true;
        }
        if (args.length < 2) {
            player.sendMessage(plugin.getMessage("usage-msg"));
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(plugin.getMessage("player-not-found"));
            return true;
        }

        // El envío es el de /reply; el objetivo de /reply solo cambia si el mensaje se envía
        if (new CatReplyCommand(plugin).send(player, target, Arrays.copyOfRange(args, 1, args.length))) {
            plugin.setReplyTarget(player.getUniqueId(), target.getUniqueId());
        }
        return true;
    }
}
