package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours for selection and right/wrong states, each one of the Colors palette.
 */
object ThemeColors {
    val done: Color = Colors.Green
    val highlight: Color = Colors.Orange
    val neutral: Color = Colors.Steel
    val tornezoCorrect: Color = Colors.Green
    val tornezoWrong: Color = Colors.Red
}
