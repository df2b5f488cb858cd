package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The palette and shapes that ElravexTheme gives MaterialTheme. Green, White and Slate hold the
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

// The small, medium and large corners that ThemeShapes.shapes names.
val elravexShapes = Shapes(RoundedCornerShape(2.dp), RoundedCornerShape(4.dp), RoundedCornerShape(6.dp))
