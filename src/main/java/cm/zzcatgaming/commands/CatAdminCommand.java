/*
 * Handles the admin command: a sender without catmsg.admin gets the no-permission message, a first
 * argument of reload in any case rereads the plugin's config and sends the reloaded message, and
 * anything else gets usage-admin. It always returns true, so Bukkit never prints the command's own
 * usage line.
 */
package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CatAdminCommand implements CommandExecutor {
    private final CatMSG plugin;

    public CatAdminCommand(CatMSG plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("catmsg.admin")) {
            sender.sendMessage(plugin.getMessage("no-permission"));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            sender.sendMessage(plugin.getMessage("reloaded"));
        } else {
            sender.sendMessage(plugin.getMessage("usage-admin"));
        }
        return true;
    }
}
