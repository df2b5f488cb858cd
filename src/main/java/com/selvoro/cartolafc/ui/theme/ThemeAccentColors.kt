/*
 * Names the accent and state colours that screens read, each taken from the Colors palette, so
 * many names share one colour. Orange backs accent, accentPrimary, indicator and most of the
 * button backgrounds. The value, not the name, decides what a name looks like.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Accent colours for states and emphasis, each one of the Colors palette.
 */
object ThemeAccentColors {
    val Content: Color = Colors.Charcoal
    /**
     * Negative and negative would both compile to getNegative on the JVM. Renaming this getter
     * keeps the two from clashing, and both hold Red.
     */
    @get:JvmName("getNegativeColor")
    val Negative: Color = Colors.Red
    /**
     * Renamed for the same reason as Negative, since positive also exists. Both hold Green.
     */
    @get:JvmName("getPositiveColor")
    val Positive: Color = Colors.Green
    val accent: Color = Colors.Orange
    val accentDark: Color = Colors.DarkOrange
    val accentLight: Color = Colors.LightOrange
    val accentMedium: Color = Colors.Orange
    val accentPrimary: Color = Colors.Orange
    val accentSurface: Color = Colors.Peach
    val accentTertiary: Color = Colors.Orange
    val blue: Color = Colors.Azure
    val border: Color = Colors.LightGray
    val cardBorder: Color = Colors.LightGray
    val cardBorderColor: Color = Colors.LightGray
    val classic: Color = Colors.Azure
    val devaluationColor: Color = Colors.Red
    /**
     * All three gradient stops are Orange, so a gradient built from them draws as one flat colour.
     */
    val gradientFirst: Color = Colors.Orange
    val gradientSecond: Color = Colors.Orange
    val gradientThird: Color = Colors.Orange
    /**
     * greenButtonBackground and redButtonBackground both resolve to Orange.
     */
    val greenButtonBackground: Color = Colors.Orange
    val grey: Color = Colors.Gray
    val header: Color = Colors.Charcoal
    val indicator: Color = Colors.Orange
    val negative: Color = Colors.Red
    val onAccent: Color = Colors.White
    val orangeEnd: Color = Colors.DarkOrange
    val orangeStart: Color = Colors.Orange
    val outline: Color = Colors.LightGray
    val overlayBackground: Color = Colors.Black
    val overlayContent: Color = Colors.White
    val positive: Color = Colors.Green
    val proButtonBackground: Color = Colors.Orange
    val redButtonBackground: Color = Colors.Orange
    val seasonText: Color = Colors.Slate
    val seasonTextColor: Color = Colors.Slate
    val selectedIndicator: Color = Colors.Orange
    val sheetBottom: Color = Colors.White
    val sheetTopStart: Color = Colors.White
    val statusAccent: Color = Colors.Orange
    val text: Color = Colors.Charcoal
    val textColor: Color = Colors.Charcoal
    val unselectedBorder: Color = Colors.Steel
    val valuationColor: Color = Colors.Green
    val white: Color = Colors.White
}
