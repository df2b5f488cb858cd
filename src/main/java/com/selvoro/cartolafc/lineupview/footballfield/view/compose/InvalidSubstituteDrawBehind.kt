/*
 * Builds a draw result for Modifier.drawWithCache that draws the composable first and then a
 * gradient rect over it, so the right side fades toward the overlay color.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.ui.theme.ElravexColors

// Draws the content, then a horizontal gradient overlay on top of it
fun CacheDrawScope.InvalidSubstituteDrawBehind(): DrawResult =
    onDrawWithContent {
        drawContent()
        // With startX at 90 px and endX left at its default of the full width, a 300 px item stays
        // clear from 0 to 90 and reaches the overlay color at 300.
        drawRect(
            brush = Brush.horizontalGradient(
                listOf(
                    Color.Transparent, ElravexColors.GradientOverlayColor
                ),
                startX = 90f
            )
        )
    }
