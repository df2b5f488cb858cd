/*
 * Builds a measure policy that measures every child through the measurer against the inline
 * constraint set, then sizes the layout to that result. Reading the two states inside the block
 * makes a change to either one run this block again.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal fun ConstraintLayoutMeasurePolicy(
    rememberSwipeableState: MutableState<Unit>,
    measurer: Measurer,
    constraintSet: ConstraintSetForInlineDsl,
    layoutInvalidationState: MutableState<Unit>
): MeasurePolicy {
    return MeasurePolicy { measurables, constraints ->
        rememberSwipeableState.value // just call to add observation
        val layoutDirection = layoutDirection
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables
        )

        layoutInvalidationState.value // just to add observation
        // The layout size comes only from performMeasure, and children are placed by the measurer
        // in this block once measuring has finished.
        layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(this, measurables)
        }
    }
}
