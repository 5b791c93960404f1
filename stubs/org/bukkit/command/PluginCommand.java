// Stand-in for the Bukkit API's PluginCommand.
package org.bukkit.command;

import java.util.HashMap;
import java.util.Map;

public final class PluginCommand extends Command {

    private static final Map<String, PluginCommand> COMMANDS = new HashMap<>();

    private CommandExecutor executor;

    private PluginCommand() {}

    public static PluginCommand named(String name) {
        return COMMANDS.computeIfAbsent(name, key -> new PluginCommand());
    }

    public static PluginCommand find(String name) {
        return COMMANDS.get(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike Bukkit, this checks no permission and sends no usage text when the executor returns
     * false.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

}
