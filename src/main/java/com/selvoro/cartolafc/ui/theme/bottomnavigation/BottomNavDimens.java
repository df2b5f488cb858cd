/*
 * Holds a single fixed float used as the bottom navigation icon padding.
 */
package com.selvoro.cartolafc.ui.theme.bottomnavigation;

public final class BottomNavDimens {
    public static final float iconPadding = 8;
}
