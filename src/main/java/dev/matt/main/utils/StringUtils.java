/*
 * Static helpers that turn &-prefixed color codes into Minecraft colors and send each translated
 * message to a sender, in the order given.
 */
package dev.matt.main.utils;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public final class StringUtils {

    private StringUtils() {}

    public static void tell(CommandSender sender, String... messages) {
        Arrays.stream(messages).map(StringUtils::translate).forEach(sender::sendMessage);
    }

    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}
