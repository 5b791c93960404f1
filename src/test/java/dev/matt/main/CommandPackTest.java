package dev.matt.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.matt.main.utils.Cooldown;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import standin.Server;
import standin.Server.OnlinePlayer;

class CommandPackTest {

    private static final Path CONFIG = Paths.get("plugins/CommandPack/config.yml");
    private static final CommandSender CONSOLE = Bukkit.getConsoleSender();

    private static CommandPack plugin;
    private static String banner;

    @BeforeAll
    static void enable() throws Throwable {
        // Removing a file left by an earlier run means enabling must create it anew, so the file
        // check below proves the plugin wrote it.
        Files.deleteIfExists(CONFIG);
        // Whatever enabling prints, such as the banner, is captured, and the plugin is kept for
        // the economy and chat checks.
        banner = output(() -> plugin = (CommandPack) Server.enable());
    }

    /**
     * Swaps System.out for an in-memory stream while the action runs and restores it in finally,
     * even if the action throws. Writing and reading both use UTF-8 so the § colour sign survives.
     * The result is trimmed, so one printed line comes back without its line break.
     */
    private static String output(Executable action) throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            action.execute();
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8").trim();
    }

    private static String run(CommandSender sender, String line) throws Throwable {
        return output(() -> Bukkit.dispatchCommand(sender, line));
    }

    @Test
    void enablingWritesConfigAndShowsBanner() {
        assertTrue(Files.isRegularFile(CONFIG));
        assertTrue(banner.contains("§eCommandPack v0.1"));
    }

    @Test
    void linkCommandsShowColouredLines() throws Throwable {
        assertEquals("§6Discord: §bhttps://discord.example/invite", run(CONSOLE, "discord"));
        assertEquals("§6Twitter: §bhttps://twitter.example/jordan", run(CONSOLE, "twitter"));
        assertEquals("[Alex] §6Website: §bhttps://www.example.com", run(new OnlinePlayer("Alex", 0), "website"));
    }

    @Test
    void potfillSellsAPotionPerEmptySlotThenWaits() throws Throwable {
        OnlinePlayer steve = new OnlinePlayer("Steve", 35, "potfill.default");
        // Steve starts with 35 and an empty 36-slot inventory. Three potions cost 30, which leaves
        // the 5 checked below, and slot 2 holds the third potion because items fill the first
        // empty slots.
        assertEquals("[Steve] §8[§6PotFill§8] §7§aYou bought 3 potions for $30.", run(steve, "potfill"));
        assertNotNull(steve.getItem(2));
        assertEquals(5.0, plugin.getEconomy().getBalance(steve));
        // A second purchase straight after the first is refused by the cooldown.
        assertTrue(run(steve, "potfill").contains("You must wait 1m"));
    }

    @Test
    void potfillRefusals() throws Throwable {
        assertTrue(run(CONSOLE, "potfill").contains("Only players"));
        assertTrue(run(new OnlinePlayer("Guest", 100), "potfill").contains("not have permission"));
        assertTrue(run(new OnlinePlayer("Poor", 5, "potfill.default"), "potfill").contains("enough money"));
        OnlinePlayer admin = new OnlinePlayer("Admin", 1000, "potfill.default", "potfill.admin");
        // After one purchase with 1000 to spend, even the last slot, index 35, is occupied, so the
        // next run finds no room.
        run(admin, "potfill");
        assertNotNull(admin.getItem(35));
        assertTrue(run(admin, "potfill").contains("inventory is full"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Throwable {
        assertTrue(run(new OnlinePlayer("Mod", 0), "potfill reload").contains("not have permission"));
        String config = new String(Files.readAllBytes(CONFIG), "UTF-8");
        Files.write(CONFIG, config.replace("Config reloaded", "Reloaded").getBytes("UTF-8"));
        // String.matches needs the whole text to match, and . does not cross line breaks, so the
        // reply must be one line ending like "Reloaded in 12ms.". This proves the edited file was
        // read again.
        assertTrue(run(CONSOLE, "potfill reload").matches(".*Reloaded in \\d+ms\\."));
    }

    @Test
    void chatSkipsAnEmptyMessage() throws Throwable {
        assertEquals("", output(() -> plugin.getChat().sendMessage(CONSOLE, "")));
    }

    @Test
    void cooldownFormatsMinutesAndSeconds() {
        Cooldown cooldown = new Cooldown();
        // 125 seconds is 2 whole minutes with 5 left over; a zero part is left out, as 60 and 45
        // show.
        assertEquals("2m and 5s", cooldown.getFormattedCooldown(125));
        assertEquals("1m", cooldown.getFormattedCooldown(60));
        assertEquals("45s", cooldown.getFormattedCooldown(45));
    }

}
