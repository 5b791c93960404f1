// Stand-in for the Bukkit API's Bukkit.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {

    private static final ConsoleCommandSender CONSOLE = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    private static final ServicesManager SERVICES = new ServicesManager() {
        private final Map<Class<?>, Object> providers = new HashMap<>();

        public <T> T load(Class<T> service) {
            return service.cast(providers.get(service));
        }

        // Bukkit's register also takes the owning plugin and a priority; here a later provider
        // simply replaces an earlier one.
        public <T> void register(Class<T> service, T provider) {
            providers.put(service, provider);
        }
    };

    public static ConsoleCommandSender getConsoleSender() {
        return CONSOLE;
    }

    public static ServicesManager getServicesManager() {
        return SERVICES;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // The lookup uses the exact first word only, with none of the alias or case handling in
        // Bukkit's command map.
        PluginCommand command = PluginCommand.find(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

}
