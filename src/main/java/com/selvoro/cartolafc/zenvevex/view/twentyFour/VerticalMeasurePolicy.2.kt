/*
 * Measures the single child with the incoming constraints unchanged and reports its height as the
 * width and its width as the height. For example, a 200 by 50 child yields a layout 50 wide and
 * 200 tall, placed by VerticalPlaceLambda.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object VerticalMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Width and height are swapped for the rotated content
        return scope.layout(placeable.height, placeable.width, VerticalPlaceLambda(placeable))
    }
}
