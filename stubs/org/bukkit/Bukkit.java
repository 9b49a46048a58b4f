// Stand-in for the Bukkit server and its plug-in manager.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public static Player getPlayer(UUID id) {
        for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
        return null;
    }

    /**
     * Exact name in any case only; Bukkit's getPlayer(String) also falls back to a name-prefix
     * match.
     */
    public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    public static Collection<Player> getOnlinePlayers() { return players.values(); }

    public static Bukkit getPluginManager() { return new Bukkit(); }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Fixed value: only PlaceholderAPI is reported enabled, whatever is installed.
     */
    public boolean isPluginEnabled(String name) { return name.equals("PlaceholderAPI"); }

    // ops: the operators' names; each input line: <player> /<command> <args>
    public static void main(String[] ops) throws Exception {
        players.clear();
        listeners.clear();
        var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
        plugin.dataFolder = new File("plugins", yml.getString("name"));
        for (String name : yml.getConfigurationSection("commands").getKeys(false)) plugin.commands.put(name, new Command());
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            boolean tab = line.endsWith("\t");
            String[] words = line.replace("\t", "").split(" ", tab ? -1 : 0);
            Player player = getPlayer(words[0]);
            if (player == null) {
                players.put(words[0].toLowerCase(), player = new Player(words[0], Arrays.asList(ops).contains(words[0])));
                // Calls every @EventHandler method with a PlayerJoinEvent, whatever event it
                // declares; Bukkit matches events to parameter types.
                for (Listener l : listeners) for (Method m : l.getClass().getMethods())
                    if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, new PlayerJoinEvent(player));
            }
            String label = words.length > 1 ? words[1].substring(1) : "";
            Command cmd = plugin.commands.get(label);
            if (cmd == null) continue;
            String[] args = Arrays.copyOfRange(words, 2, words.length);
            if (!tab) cmd.executor.onCommand(player, cmd, label, args);
            else if (cmd.completer != null) player.sendMessage(String.join(" ", cmd.completer.onTabComplete(player, cmd, label, args)));
        }
    }
}
