/*
 * Draws a thin horizontal divider on a blue gradient background that is full blue in the middle
 * and fades to 10% alpha at both edges.
 */
package com.selvoro.cartolafc.ui.theme.divider

import androidx.compose.foundation.background
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.ui.theme.ElravexColors

/**
 * The caller's modifier is extended rather than replaced, so any size or padding passed in applies
 * together with the gradient.
 */
@Composable
fun BlueDividerLayout(
    modifier: Modifier = Modifier,
) {
    // Fades from a faint tint at both ends to the full color in the center
    val startColor = Color(ElravexColors.Blue.copy(alpha = 0.1f).value)
    val centerColor = Color(ElravexColors.Blue.value)
    val endColor = Color(ElravexColors.Blue.copy(alpha = 0.1f).value)
    // The three colors are spaced evenly, so full blue falls at the horizontal midpoint.
    Divider(
        modifier = modifier.background(
            brush = Brush.horizontalGradient(
                listOf(
                    startColor,
                    centerColor,
                    endColor
                )
            )
        )
    )
}
