/*
 * Shares one static single-element int array, whose element can still be changed.
 */
package svg.render;

public final class ThemeAttributes {

    public static final int[] themeAttrs = new int[]{2130969766};
}
