package dev.matt.main;

import dev.matt.main.commands.DiscordCommand;
import dev.matt.main.commands.TwitterCommand;
import dev.matt.main.commands.WebsiteCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class CommandPack extends JavaPlugin implements Listener {

    private static CommandPack instance;

    @Override
    public void onEnable() {

        // Set before the executors are built so getInstance() already returns this plugin while
        // they construct.
        instance = this;

        // Writes the bundled config.yml only when none exists, so admin edits survive restarts.
        saveDefaultConfig();

        reloadConfig();

        registerCommand("discord", new DiscordCommand());
        registerCommand("twitter", new TwitterCommand());
        registerCommand("website", new WebsiteCommand());

        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "-----------------------");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "CommandPack v0.1");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "Author: Jordan");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "https://code.example/jordan-dev/plugin");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.UNDERLINE + "Thank you for using CommandPack v0.1");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "-----------------------");

    }

    /**
     * Returns null until onEnable has run.
     */
    public static synchronized CommandPack getInstance() {
        return instance;
    }

    /**
     * The name must be declared in plugin.yml, otherwise getCommand returns null and enabling
     * fails with a NullPointerException.
     */
    private void registerCommand(String command, CommandExecutor executor) {
        getCommand(command).setExecutor(executor);
    }

}
