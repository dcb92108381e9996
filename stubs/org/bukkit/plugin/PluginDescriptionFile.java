// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Loads the YAML without Bukkit's checks for required keys.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}

	public String getName() {
		return yml.get("name").toString();
	}

	public String getVersion() {
		return yml.get("version").toString();
	}

	public List<?> getAuthors() {
		return (List<?>) yml.get("authors");
	}

	public String getMain() {
		return yml.get("main").toString();
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) yml.get("commands");
	}
}
