// Stand-in for the Bukkit API's ServicesManager.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> T load(Class<T> service);

    <T> void register(Class<T> service, T provider);
}
