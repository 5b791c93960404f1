/*
 * Turns '&' color codes into chat colors and sends config-defined messages to command senders and
 * the console. Text is looked up under "messages." in the plugin config on every call, so a reload
 * takes effect without rebuilding this object.
 */
package dev.matt.main.utils;

import dev.matt.main.CommandPack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Chat {

    private CommandPack instance;

    public Chat(CommandPack instance) {
        this.instance = instance;
    }

    public String colorize(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public void sendConsoleMessage(String msg) {
        Bukkit.getConsoleSender().sendMessage(this.colorize(msg));
    }

    public String getMessage(String msg) {
        return this.colorize(instance.getConfig().getString("messages." + msg));
    }

    /**
     * Unlike getMessage, the key is used as a full config path, with no "messages." prefix added.
     */
    public List<String> getMessageList(String msg) {
        List<String> colored = new ArrayList<>();

        for (String s : instance.getConfig().getStringList(msg)) {
            colored.add(this.colorize(s));
        }

        return colored;
    }

    public void sendMessage(CommandSender p, String msg) {
        // A message configured as an empty string is skipped, so it can be switched off in the
        // config.
        if (msg.isEmpty()) {
            return;
        }

        String prefix = instance.getConfig().getString("messages.prefix");

        // The prefix is joined before colorizing, so color codes set in the prefix carry on into
        // the message.
        p.sendMessage(this.colorize(prefix + msg));
    }

    public void sendMessageWithoutPrefix(CommandSender p, String msg) {
        p.sendMessage(this.colorize(msg));
    }

    public void sendList(CommandSender p, List<String> list) {
        for (String msg : list) p.sendMessage(this.colorize(msg));
    }

}
