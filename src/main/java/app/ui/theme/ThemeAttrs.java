/*
 * Keeps eight integer ids, in a fixed order, in one public static int array that every caller
 * shares.
 */
package app.ui.theme;

public final class ThemeAttrs {
    public static final int[] attrIds = {
            2130968862,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969069,
            2130969312,
    };
}
