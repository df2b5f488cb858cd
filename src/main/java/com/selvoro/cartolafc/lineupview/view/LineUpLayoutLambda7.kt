/*
 * GraphicsLayer callback that ignores the layer it receives entirely.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.ui.graphics.layer.GraphicsLayer

internal object LineUpLayoutLambda7 : Function1<GraphicsLayer, Unit> {
    override fun invoke(layer: GraphicsLayer) = Unit
}
