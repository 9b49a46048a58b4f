// Stand-in for Bukkit's FileConfiguration: hands on to the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.List;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Concrete here, wrapping a library YAML object; in Bukkit this class is abstract and
 * YamlConfiguration extends it.
 */
public class FileConfiguration {
    private final YamlConfiguration yaml;

    FileConfiguration(File file) { yaml = YamlConfiguration.loadConfiguration(file); }

    public String getString(String path, String def) { return yaml.getString(path, def); }

    public List<String> getStringList(String path) { return yaml.getStringList(path); }

    public ConfigurationSection getConfigurationSection(String path) { return yaml.getConfigurationSection(path); }

    public void set(String path, Object value) { yaml.set(path, value); }

    public void save(File file) throws IOException { yaml.save(file); }
}
