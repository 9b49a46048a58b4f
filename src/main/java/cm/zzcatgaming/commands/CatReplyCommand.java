/*
 * Handles /reply by sending the given words to the player last linked as the sender's reply
 * partner. onCommand checks that a partner exists and is online, then that text was given, and
 * passes delivery to send, which applies the recipient's block list and opt-out before formatting
 * both lines.
 */
package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CatReplyCommand implements CommandExecutor {
    private final CatMSG plugin;

    public CatReplyCommand(CatMSG plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player player) {
            UUID targetUUID = plugin.getReplyTarget(player.getUniqueId());
            // The partner check comes before the argument check, so a player with no online
            // partner sees no-reply even when typing no text.
            if (targetUUID == null || Bukkit.getPlayer(targetUUID) == null) {
                player.sendMessage(plugin.getMessage("no-reply"));
                return true;
            }

            if (args.length < 1) {
                player.sendMessage(plugin.getMessage("usage-reply"));
                return true;
            }

            Player target = Bukkit.getPlayer(targetUUID);

            send(player, target, args);
        } else {
            sender.sendMessage(plugin.getMessage("only-players"));
        }
        return true;
    }

    // Envía el mensaje de player a target; false si target no lo admite
    boolean send(Player player, Player target, String[] args) {
        // Seguridad: Si el receptor bloqueó al emisor
        if (plugin.isBlocked(target.getUniqueId(), player.getUniqueId())) {
            player.sendMessage(plugin.getMessage("blocked-target"));
            return false;
        }

        //Seguridad: Si el receptor tiene activado el toggle

        if (plugin.hasMessagesDisabled(target.getUniqueId())) {
            player.sendMessage(plugin.getMessage("target-msg-disabled"));
            return false;
        }

        // Formateo y envío de mensajes
        String message = String.join(" ", args);
        // Placeholders are expanded before %message% is filled in, so text the player typed is
        // never run through PlaceholderAPI; the sent line uses the target as placeholder context
        // and the received line uses the sender.
        player.sendMessage(applyPAPI(target, plugin.getMessage("sent").replace("%receiver%", target.getName())).replace("%message%", message));
        target.sendMessage(applyPAPI(player, plugin.getMessage("received").replace("%sender%", player.getName())).replace("%message%", message));
        return true;
    }

    private String applyPAPI(Player p, String msg) {
        // Without PlaceholderAPI enabled, the text is returned unchanged.
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            return PlaceholderAPI.setPlaceholders(p, msg);
        }
        return msg;
    }
}
