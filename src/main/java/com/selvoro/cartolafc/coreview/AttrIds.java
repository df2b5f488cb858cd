/*
 * Groups six fixed integer id arrays, with five, five, five, two, nine and fourteen entries, as
 * public static fields that other code reads by name. Nothing here interprets the values, and
 * readers see the entries in the order listed.
 */
package com.selvoro.cartolafc.coreview;

public final class AttrIds {
    public static final int[] firstAttrIds = {2130968661, 2130969040, 2130969041, 2130969042, 2130969926};
    public static final int[] secondAttrIds = {2130968731, 2130968748, 2130969022, 2130969495, 2130970017};
    public static final int[] thirdAttrIds = {2130968990, 2130969579, 2130969583, 2130969643, 2130970092};
    public static final int[] fourthAttrIds = {2130969165, 2130969166};
    public static final int[] fifthAttrIds = {2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669};
    public static final int[] sixthAttrIds = {2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130969752, 2130969796, 2130970018, 2130970021, 2130970030, 2130970031, 2130970037, 2130970042};
}
