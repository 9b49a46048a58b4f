/*
 * Suggests online player names whose start matches the typed text in any case, so typing b offers
 * Bob and Bea. Any other argument position gets an empty list, not null.
 */
package cm.zzcatgaming.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CatTabCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> names = new ArrayList<>();
        // Solo el primer argumento es un jugador
        if (args.length == 1) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p.getName().toLowerCase().startsWith(args[0].toLowerCase())) names.add(p.getName());
            }
        }
        return names;
    }
}
