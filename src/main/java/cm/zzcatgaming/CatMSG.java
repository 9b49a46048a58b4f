/*
 * Bukkit plugin entry point that holds all private-messaging state and hands it to the command
 * executors through public methods. onEnable copies the default config, loads block lists and the
 * opt-out set from data.yml, then wires each command to its executor. Blocks and opt-outs are
 * written back to data.yml on every change by rewriting both sections from memory, while reply
 * partners live only in memory and are lost on restart. getMessage builds every player-facing line
 * from config, with the prefix prepended.
 */
package cm.zzcatgaming;

import cm.zzcatgaming.commands.CatAdminCommand;
import cm.zzcatgaming.commands.CatBlockCommand;
import cm.zzcatgaming.commands.CatMsgCommand;
import cm.zzcatgaming.commands.CatMsgToggleCommand;
import cm.zzcatgaming.commands.CatReplyCommand;
import cm.zzcatgaming.commands.CatTabCompleter;
import cm.zzcatgaming.commands.CatUnblockCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CatMSG extends JavaPlugin implements Listener {
    
    /**
     * Filled in both directions by setReplyTarget, so after A messages B each one's reply goes to
     * the other; a later conversation overwrites the entry, and nothing here removes entries when
     * players leave.
     */
    private final Map<UUID, UUID> replyTargets = new HashMap<>();
    /**
     * UUIDs of players who turned incoming messages off; persisted as the disabled-msg list.
     */
    private final Set<UUID> msgDisabled = new HashSet<>();
    /**
     * Key is the player who blocks and the value is the set of players they block; persisted under
     * blocked.<uuid>.
     */
    private final Map<UUID, Set<UUID>> blockedPlayers = new HashMap<>();
    private File dataFile;
    private FileConfiguration dataConfig;
    private final String latestVersion = CatMsgVersion.VERSION; 

    @Override
    public void onEnable() {
        // Writes config.yml into the data folder if it is absent, which also makes sure the folder
        // exists before loadData creates data.yml there.
        saveDefaultConfig();
        loadData();
        
        getServer().getPluginManager().registerEvents(this, this);
        // One completer instance is shared by msg, block and unblock; reply, msgtoggle and catmsg
        // get none.
        CatTabCompleter tab = new CatTabCompleter();

        getCommand("msg").setExecutor(new CatMsgCommand(this));
        getCommand("msg").setTabCompleter(tab);

        getCommand("reply").setExecutor(new CatReplyCommand(this));

        getCommand("block").setExecutor(new CatBlockCommand(this));
        getCommand("block").setTabCompleter(tab);

        getCommand("unblock").setExecutor(new CatUnblockCommand(this));
        getCommand("unblock").setTabCompleter(tab);

        getCommand("msgtoggle").setExecutor(new CatMsgToggleCommand(this));

        getCommand("catmsg").setExecutor(new CatAdminCommand(this));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (player.isOp() && latestVersion != null && !latestVersion.equals(CatMsgVersion.VERSION)) {
            player.sendMessage("§8§l[§6§lCatMSG§8§l] §c¡Nueva versión disponible: §f" + latestVersion);
            player.sendMessage("§7Tu versión actual (§f" + CatMsgVersion.VERSION + "§7) está desactualizada.");
            player.sendMessage("§7Actualiza en: §9https://chat.example/invite");
        }
    }

    /**
     * Looks up messages.<path> first and falls back to formats.<path> when that is empty, then
     * prepends messages.prefix and converts & color codes. Example: prefix "&8[Cat] " with
     * messages.sent unset and formats.sent "&7To %receiver%" gives "§8[Cat] §7To %receiver%"; if
     * both keys are missing, only the translated prefix is returned.
     */
    public String getMessage(String path) {
        String prefix = getConfig().getString("messages.prefix", "");
        String msg = getConfig().getString("messages." + path, "");
        if (msg.isEmpty()) msg = getConfig().getString("formats." + path, "");
        return ChatColor.translateAlternateColorCodes('&', prefix + msg);
    }

    /**
     * Links both players so either one can reply to the other.
     */
    public void setReplyTarget(UUID p, UUID t) { replyTargets.put(p, t); replyTargets.put(t, p); }
    public UUID getReplyTarget(UUID p) { return replyTargets.get(p); }
    /**
     * Creates the set on the first block; blocking an already blocked player changes nothing but
     * still rewrites data.yml.
     */
    public void block(UUID p, UUID t) { blockedPlayers.computeIfAbsent(p, k -> new HashSet<>()).add(t); saveData(); }
    /**
     * Does nothing and saves nothing if the player has never blocked anyone; otherwise an emptied
     * set stays in the map and is saved as an empty list.
     */
    public void unblock(UUID p, UUID t) { if (blockedPlayers.containsKey(p)) { blockedPlayers.get(p).remove(t); saveData(); } }
    
    /* Verifica si un jugador específico tiene bloqueado a otro
       @param recipient El UUID del jugador receptor
       @param sender El UUID del emisor
       @return true si está bloqueado, false si no */

    public boolean isBlocked(UUID recipient, UUID sender) { 
        // Direction matters: only the recipient's own list is checked, so A blocking B does not
        // stop A from messaging B.
        return blockedPlayers.containsKey(recipient) && blockedPlayers.get(recipient).contains(sender); 
    }

    /**
     * Flips membership, so the first call turns messages off and the next turns them back on; each
     * call saves.
     */
    public void toggleMessages(UUID uuid) { if (msgDisabled.contains(uuid)) msgDisabled.remove(uuid); else msgDisabled.add(uuid); saveData(); }
    public boolean hasMessagesDisabled(UUID uuid) { return msgDisabled.contains(uuid); }

    private void loadData() {
        dataFile = new File(getDataFolder(), "data.yml");
        // A failure to create the file is only printed.
        if (!dataFile.exists()) try { dataFile.createNewFile(); } catch (IOException e) { e.printStackTrace(); }
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
        
        // The blocked section is absent on a fresh file, so it is read only when present; each key
        // is a blocker's UUID and its list holds the UUIDs they block.
        if (dataConfig.getConfigurationSection("blocked") != null) {
            for (String key : dataConfig.getConfigurationSection("blocked").getKeys(false)) {
                Set<UUID> uuids = new HashSet<>();
                for (String s : dataConfig.getStringList("blocked." + key)) uuids.add(UUID.fromString(s));
                blockedPlayers.put(UUID.fromString(key), uuids);
            }
        }
        for (String s : dataConfig.getStringList("disabled-msg")) msgDisabled.add(UUID.fromString(s));
    }

    private void saveData() {
        // Clearing the section first makes the file match the map exactly instead of merging with
        // keys written earlier.
        dataConfig.set("blocked", null);
        for (Map.Entry<UUID, Set<UUID>> entry : blockedPlayers.entrySet()) {
            List<String> list = new ArrayList<>();
            for (UUID uuid : entry.getValue()) list.add(uuid.toString());
            dataConfig.set("blocked." + entry.getKey().toString(), list);
        }
        List<String> disabledList = new ArrayList<>();
        for (UUID uuid : msgDisabled) disabledList.add(uuid.toString());
        dataConfig.set("disabled-msg", disabledList);
        // The whole file is rewritten on each call; a write error is only printed and the
        // in-memory state stays as it is.
        try { dataConfig.save(dataFile); } catch (IOException e) { e.printStackTrace(); }
    }
}
