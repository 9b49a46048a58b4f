/*
 * Handles /msgtoggle: a player flips their own opt-out flag and is told the new state, while
 * non-player senders get the only-players message.
 */
package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CatMsgToggleCommand implements CommandExecutor {
    private final CatMSG plugin;

    public CatMsgToggleCommand(CatMSG plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player player) {
            plugin.toggleMessages(player.getUniqueId());
            // Reads the state after the toggle, so a player who just opted out gets
            // msg-toggled-off.
            String path = plugin.hasMessagesDisabled(player.getUniqueId()) ? "msg-toggled-off" : "msg-toggled-on";
            player.sendMessage(plugin.getMessage(path));
            return true;
        }
        sender.sendMessage(plugin.getMessage("only-players"));
        return true;
    }
}
