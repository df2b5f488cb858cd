package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.graphics.Color

// The palette that ElravexTheme gives MaterialTheme. Green, White and Slate hold the
// values that Colors gives the same names; the brand colours are Colors' Orange and DarkOrange.
val primary = Color(0xFFFF7400)
val primaryVariant = Color(0xFFC75A00)
val secondary = Color(0xFF232323)
val secondaryVariant = Color(0xFF141414)
val error = Color(0xFFD0021B)
val Green = Color(0xFF26CA5E)
val White = Color(0xFFFFFFFF)
val Slate = Color(0xFF79848F)
val Mist = Color(0xFFE6E6E6)
val onSecondary = Color(0xFFFFFFFF)
val onSurface = Color(0xFF232323)
val darkOnSecondary = Color(0xFF232323)
val darkSurface = Color(0xFF141414)


// Single colours that screens read by these names.
val IconTintColor = Colors.Slate
val HighlightColor = Colors.Orange
val primaryColor = Colors.Charcoal
val positiveColor = Colors.Green
val Orange = Colors.Orange
val Peach = Colors.Peach
val Coral = Colors.Blush
val Teal = Colors.Teal
val Steel = Colors.Steel
val Navy = Colors.Navy
val Lemon = Colors.Lemon
val Black = Colors.Black
val Tint = Colors.Slate
val ShareIconColor = Colors.Slate
val PrimaryTextColor = Colors.Charcoal
val cardTextColor = Colors.Charcoal
val CardBackgroundColor = Colors.White
val ErrorColor = Colors.Red
val MasterCatColor = Colors.Gold
val DotSelectedColor = Colors.Orange
val DotUnselectedColor = Colors.Silver
val DisabledBackground = Colors.LightGray
