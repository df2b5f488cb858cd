/*
 * Forwards the placement scope to measurer.k, together with the measurables list given at
 * construction.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.k(
            placementScope,
            measurables
        )
    }
}
