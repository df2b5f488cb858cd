/*
 * Holds themeAttrs, a fixed array of nine int values filled once when the class loads.
 */
package com.selvoro.nativesdk;

public final class NativeAttrs {
    public static final int[] themeAttrs;

    static {
        themeAttrs = new int[]{2130968687, 2130968737, 2130968748, 2130968749, 2130969108, 2130969386, 2130969424, 2130969660, 2130969970};
    }
}
