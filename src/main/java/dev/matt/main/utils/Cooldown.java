/*
 * Keeps the last-use time per player UUID in memory and formats a count of seconds as
 * minutes-and-seconds text.
 */
package dev.matt.main.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Cooldown {

    private Map<UUID, Long> cooldown;

    public Cooldown() {
        this.cooldown = new HashMap<>();
    }

    public Long getCooldown(UUID uuid) {
        // Players never recorded read 0, which PotFillCommand treats as long past.
        return cooldown.getOrDefault(uuid, 0L);
    }

    public void setCooldown(UUID uuid, Long time) {
        cooldown.put(uuid, time);
    }

    /**
     * For example, 125 gives "2m and 5s", 60 gives "1m", 45 gives "45s" and 0 gives "0s". Later
     * checks overwrite earlier ones, so for non-negative input the "m, " form is never returned.
     */
    public String getFormattedCooldown(int cooldown) {
        int minutes = cooldown / 60;
        int seconds = cooldown % 60;

        String time = minutes + "m, " + seconds + "s";

        if (seconds == 0) {
            time = minutes + "m";
        }

        if (minutes == 0) {
            time = seconds + "s";
        }

        if (minutes >= 1 && seconds == 0) {
            time = minutes + "m";
        }

        if (minutes >= 1 && seconds > 0) {
            time = minutes + "m and " + seconds + "s";
        }

        return time;
    }
}
