/*
 * Sizes all children through measurer.l, using the incoming constraints, the layout direction and
 * dsl. It then turns the packed result into a layout whose placement step goes to
 * ConstraintPlacementLambda.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val beforeMeasureState: MutableState<*>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val afterMeasureState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Have this read state so we get re-invoked if it updates
        beforeMeasureState.value
        val layout = layoutDirection
        // The result packs width in the high 32 bits and height in the low 32. For example, width
        // 300 and height 120 gives (300 shl 32) or 120, which unpacks below to 300 and 120.
        val size = measurer.l(constraints, layout, dsl, measurables)
        // Read after measurer.l, so this pass also depends on afterMeasureState.
        afterMeasureState.value
        return layout(
            (size shr 32).toInt(), size.toInt(),
            ConstraintPlacementLambda(measurer, measurables)
        )
    }
}
