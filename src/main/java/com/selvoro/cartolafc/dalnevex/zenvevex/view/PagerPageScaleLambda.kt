/*
 * Shrinks a pager page by how far it sits from the current scroll position, reading the live
 * offset on each layer pass.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.ranges.coerceIn
import kotlin.math.abs
import androidx.compose.ui.util.lerp

internal class PagerPageScaleLambda(private val scope: PagerScope, private val page: Int) :
    (GraphicsLayerScope) -> Unit {
    // Scales the page between 0.85 and 1.0 depending on its distance from the current page
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Offset -0.5 gives fraction 0.5 and scale 0.925; clamping keeps pages farther than one
        // away at 0.85.
        val scale = lerp(
            0.85f,
            1.0f,
            (1.0f -
                    abs(scope.calculateCurrentOffsetForPage(page)).coerceIn(0f, 1f))
        )
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
