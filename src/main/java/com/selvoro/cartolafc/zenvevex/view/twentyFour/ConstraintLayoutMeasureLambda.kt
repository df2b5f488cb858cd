/*
 * Placement callback that hands the placement scope and the measurables captured during measuring
 * to the measurer's k().
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.G_2
import androidx.compose.ui.layout.f0_2
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasureLambda(
    private val measurer: Measurer,
    private val measurables: List<G_2>,
) : (f0_2.a_2) -> Unit {

    override fun invoke(placementScope: f0_2.a_2) {
        measurer.k(placementScope, measurables)
    }
}
