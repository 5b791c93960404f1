/*
 * Answers the command by passing the lines of the config's "website" string list to
 * StringUtils.tell for the sender, ignoring any arguments, and returns true so Bukkit never shows
 * the usage text.
 */
package dev.matt.main.commands;

import dev.matt.main.CommandPack;
import dev.matt.main.utils.StringUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WebsiteCommand implements CommandExecutor {

    private final CommandPack instance = CommandPack.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        StringUtils.tell(sender, instance.getConfig().getStringList("website").toArray(new String[0]));
        return true;
    }

}
