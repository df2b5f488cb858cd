/*
 * Holds a one-element int array exposed as a public static constant.
 */
package app.theme.attrs;

public final class ThemeAttrs {

    public static final int[] themeAttrs = new int[]{2130969699};
}
