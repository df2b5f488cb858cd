/*
 * Placement lambda that holds a Measurer and its measurables and, when invoked with a placement
 * scope, passes the scope and list to the measurer's k call.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.k(scope, measurables)
    }
}
