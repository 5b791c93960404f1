/*
 * Plugin entry point: on enable it stores a static instance, ensures the default config exists and
 * loads it, builds the Chat helper, and binds four commands to their executors. The potfill
 * executor alone gets the plugin itself; the economy and potion getters read live state on each
 * call.
 */
package dev.matt.main;

import dev.matt.main.commands.DiscordCommand;
import dev.matt.main.commands.PotFillCommand;
import dev.matt.main.commands.TwitterCommand;
import dev.matt.main.commands.WebsiteCommand;
import dev.matt.main.utils.Chat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class CommandPack extends JavaPlugin implements Listener {

    private static CommandPack instance;

    private Chat chat;

    @Override
    public void onEnable() {

        // Set first, so anything built later in this method can already reach the plugin through
        // getInstance.
        instance = this;

        // Writes config.yml only when it is absent; reloadConfig then reads the file from disk.
        saveDefaultConfig();

        reloadConfig();

        chat = new Chat(this);

        registerCommand("discord", new DiscordCommand());
        registerCommand("twitter", new TwitterCommand());
        registerCommand("website", new WebsiteCommand());
        registerCommand("potfill", new PotFillCommand(this));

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

    public Chat getChat() {
        return chat;
    }

    /**
     * Looked up on each call, so an economy plugin enabled later is still found.
     */
    public Economy getEconomy() {
        return Bukkit.getServicesManager().load(Economy.class);
    }

    /**
     * Made on each call from potfill.potion.data, so a reload changes it.
     */
    public ItemStack getPotion() {
        // A missing key reads as 0; the int is cast to short, so values above 32767 wrap.
        return new ItemStack(Material.POTION, 1, (short) getConfig().getInt("potfill.potion.data"));
    }

    private void registerCommand(String command, CommandExecutor executor) {
        // Each name must be declared in plugin.yml, or getCommand returns null and enabling fails.
        getCommand(command).setExecutor(executor);
    }

}
