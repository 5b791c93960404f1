/*
 * Sells a configured potion item for every empty inventory slot a player has, charging the Vault
 * economy per potion, and reloads the plugin config on the "reload" argument. With no arguments it
 * checks sender type, permission, per-player cooldown and balance in that order, then fills slots
 * and records the purchase time in a Cooldown held only by this executor. Message text comes from
 * the Chat helper, which reads it from the plugin config.
 */
package dev.matt.main.commands;

import dev.matt.main.CommandPack;
import dev.matt.main.utils.Chat;
import dev.matt.main.utils.Cooldown;

import java.text.DecimalFormat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PotFillCommand implements CommandExecutor {

    private CommandPack instance;
    private Chat chat;
    private Cooldown cooldown;

    /**
     * Chat comes from the plugin, but the Cooldown map is created here, so purchase times last
     * only as long as this executor object.
     */
    public PotFillCommand(CommandPack instance) {
        this.instance = instance;

        this.chat = instance.getChat();

        this.cooldown = new Cooldown();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                chat.sendMessage(sender, chat.getMessage("player-only"));
                // Returning false lets Bukkit show the command's usage text, while the reload
                // branch returns true when permission is denied.
                return false;
            }

            if (!sender.hasPermission("potfill.default")) {
                chat.sendMessage(sender, chat.getMessage("no-permission"));
                return false;
            }

            Player player = (Player) sender;
            if (instance.getConfig().getBoolean("potfill.cooldown.enabled")) {
                // Admins skip the wait, but their purchases still record a time.
                if (!player.hasPermission("potfill.admin")) {
                    int cooldownTime = instance.getConfig().getInt("potfill.cooldown.time");

                    // Seconds remaining until the last purchase time plus the configured cooldown
                    long secondsLeft = cooldown.getCooldown(player.getUniqueId()) / 1000L + cooldownTime - System.currentTimeMillis() / 1000L;

                    // For example, a last purchase at 1,000,000 ms is 1000 s. With a 60 s cooldown
                    // and now at 1,030,000 ms (1030 s), this gives 30, so the player is refused. A
                    // player with no recorded time reads 0, which gives a large negative value, so
                    // they pass.
                    if (secondsLeft > 0L) {
                        chat.sendMessage(player, instance.getConfig().getString("potfill.cooldown.cooldown").replace("%time%", cooldown.getFormattedCooldown((int) secondsLeft)));
                        return false;
                    }
                }
            }

            Economy economy = instance.getEconomy();
            final int price = instance.getConfig().getInt("potfill.potion.price");

            // Checked once up front so that a player who cannot afford even one potion gets the
            // money message rather than the full-inventory one.
            if (economy.getBalance(player) < price) {
                chat.sendMessage(player, chat.getMessage("not-enough-money"));
                return false;
            }

            int amountPurchased = 0;

            // Each empty slot found triggers one addItem and, if the potion fits, one withdrawal,
            // with the balance checked again first. With price 10, balance 35 and five empty
            // slots, three potions are given and 30 is withdrawn.
            for (int i = 0; i < player.getInventory().getSize(); i++) {
                if (player.getInventory().getItem(i) == null) {
                    if (economy.getBalance(player) < price) {
                        break;
                    }

                    if (!player.getInventory().addItem(instance.getPotion()).isEmpty()) {
                        break;
                    }
                    economy.withdrawPlayer(player, price);

                    amountPurchased++;
                }
            }

            if (amountPurchased == 0) {
                chat.sendMessage(player, chat.getMessage("full-inventory"));
            } else {
                // The total equals price times count because every withdrawal in the loop used the
                // same price.
                final int purchase = price * amountPurchased;

                // The time is set only when something was bought, so a full inventory does not
                // start the wait.
                cooldown.setCooldown(player.getUniqueId(), System.currentTimeMillis());

                chat.sendMessage(player, chat.getMessage("successfully-purchased").replace("%amount%", String.valueOf(amountPurchased)).replace("%price%", String.valueOf(purchase)));
            }

            return true;
        }

        if (args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("potfill.reload")) {
                chat.sendMessage(sender, chat.getMessage("no-permission"));
                return true;
            }

            // Elapsed milliseconds for the reload and the default-config write, shown through the
            // "%time%" placeholder.
            long startTime = System.currentTimeMillis();

            instance.reloadConfig();
            instance.saveDefaultConfig();

            long elapsedTime = System.currentTimeMillis() - startTime;

            chat.sendMessage(sender, chat.getMessage("reload").replace("%time%", new DecimalFormat("###.#").format(elapsedTime)));
        }

        return true;
    }

}
