/*
 * Stores the indicator's arguments so that a later invoke calls DotsIndicator again with the same
 * values.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Re-runs DotsIndicator with the captured arguments.
internal class DotsIndicatorUpdate(
    private val totalDots: Int,
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Named arguments map totalDots to count, selectedIndex to selected and the two colors to
        // activeColor and inactiveColor.
        DotsIndicator(
            count = totalDots,
            selected = selectedIndex,
            activeColor = selectedColor,
            inactiveColor = unSelectedColor,
            modifier = modifier
        )
    }
}
