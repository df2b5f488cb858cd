/*
 * Draw-cache callback that paints the wrapped content first, then passes k a brush built from
 * Color.i and the theme's valid-substitute colour, together with 90f.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.ui.theme.ElravexColors

internal object ValidSubstituteDrawLambda : Function1<CacheDrawScope, DrawResult> {
    override operator fun invoke(scope: CacheDrawScope): DrawResult = scope.onDrawWithContent {
        // Runs first so the content sits beneath everything the call below paints.
        drawContent()
        // Gradient overlay drawn over the cell content
        k(
            Brush.d(
                listOf(
                    Color.i,
                    ElravexColors.validSubstituteColor
                ),
                90f
            )
        )
    }
}
