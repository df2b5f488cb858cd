/*
 * Five public static int arrays, each a fixed group of identifier values; final fixes only the
 * references, so array elements can still be written.
 */
package ui.attrs;

public final class StyleableAttributes {
    public static final int[] attributeGroupOne = new int[]{2130969724};

    public static final int[] attributeGroupTwo = new int[]{2130969722, 2130969723, 2130969725, 2130969727, 2130969737};

    public static final int[] attributeGroupThree = new int[]{2130969721, 2130969726};

    public static final int[] attributeGroupFour = new int[]{2130969728, 2130969729};

    public static final int[] attributeGroupFive = new int[]{2130969706};

}
