// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {

    /**
     * Only five of Bukkit's colour and format constants are defined.
     */
    DARK_AQUA('3'), GOLD('6'), AQUA('b'), YELLOW('e'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            char next = Character.toLowerCase(text.charAt(i + 1));
            if (text.charAt(i) == altColorChar && "0123456789abcdefklmnor".indexOf(next) >= 0) {
                text.setCharAt(i, '\u00A7');
                text.setCharAt(i + 1, next);
            }
        }
        return text.toString();
    }

}
