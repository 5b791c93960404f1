// Stand-in for a Bukkit server with Vault: enables the plug-in, then takes console lines.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {

    private static final Map<String, OnlinePlayer> PLAYERS = new HashMap<>();

    public static JavaPlugin enable() throws ReflectiveOperationException {
        Bukkit.getServicesManager().register(Economy.class, new Economy() {
            public double getBalance(OfflinePlayer player) {
                return ((OnlinePlayer) player).balance;
            }

            // The withdrawal always goes through and may leave a negative balance.
            public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
                return new EconomyResponse(amount, ((OnlinePlayer) player).balance -= amount);
            }
        });
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        enable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            OnlinePlayer player = PLAYERS.get(words[0]);
            String command = player == null ? line : line.substring(words[0].length()).trim();
            if (command.startsWith("/")) {
                Bukkit.dispatchCommand(player == null ? Bukkit.getConsoleSender() : player, command.substring(1));
            } else if (words[0].equals("join") && words.length > 2) {
                new OnlinePlayer(words[1], Double.parseDouble(words[2]), Arrays.copyOfRange(words, 3, words.length));
            } else if (!command.isEmpty()) {
                System.out.println("Not understood: " + line);
            }
        }
    }

    public static final class OnlinePlayer implements Player, PlayerInventory {

        private final String name;
        private double balance;
        private final List<String> permissions;
        private final UUID uniqueId = UUID.randomUUID();
        private final ItemStack[] slots = new ItemStack[36];

        public OnlinePlayer(String name, double balance, String... permissions) {
            this.name = name;
            this.balance = balance;
            this.permissions = Arrays.asList(permissions);
            PLAYERS.put(name, this);
        }

        /**
         * Prints to standard output behind a [name] prefix, which the tests match, instead of
         * sending to a client.
         */
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        /**
         * Only names given at construction count; Bukkit would also apply permission defaults and
         * operator status.
         */
        public boolean hasPermission(String name) {
            return permissions.contains(name);
        }

        public UUID getUniqueId() {
            return uniqueId;
        }

        public PlayerInventory getInventory() {
            return this;
        }

        public int getSize() {
            return slots.length;
        }

        public ItemStack getItem(int index) {
            return slots[index];
        }

        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                // Each item takes the first empty slot; Bukkit would first merge it into a
                // matching partial stack.
                int slot = Arrays.asList(slots).indexOf(null);
                if (slot < 0) left.put(i, items[i]);
                else slots[slot] = items[i];
            }
            return left;
        }

    }

}
