/*
 * Measures the layout in d() by passing the constraints, layout direction, constraint set and
 * children to the measurer's l(). It then returns a layout of the unpacked size, placed by
 * ConstraintLayoutMeasureLambda; the intrinsic methods forward to H_2.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.G_2
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.layout.K_2
import androidx.compose.ui.layout.L_2
import androidx.compose.ui.node.NodeCoordinator
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val remeasureRequester: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val contentTracker: MutableState<Unit>,
) : I_2 {

    override fun d(
        measureScope: L_2,
        measurables: List<G_2>,
        constraints: Long,
    ): J_2 {
        // Read and dropped: reading a MutableState during measurement ties d() to it, so flipping
        // it, as RemeasureRequestLambda does to its state, leads to a new pass.
        remeasureRequester.value
        val layoutDirection = measureScope.layoutDirection
        val size =
            measurer.l(
                constraints, layoutDirection, constraintSet, measurables
            )
        // Read for the same reason. For example, a size of (200L shl 32) or 40L unpacks to width
        // 200 and height 40.
        contentTracker.value
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        return K_2.a(
            measureScope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            ConstraintLayoutMeasureLambda(measurer, measurables)
        )
    }

    /**
     * Each intrinsic method hands this policy, the coordinator, the list and the given size to
     * H_2; a and b take a height, while c and e take a width.
     */
    override fun a(
        coordinator: NodeCoordinator,
        list: List<*>,
        height: Int,
    ): Int = H_2.d(this, coordinator, list, height)

    override fun b(
        coordinator: NodeCoordinator,
        list: List<*>,
        height: Int,
    ): Int = H_2.c(this, coordinator, list, height)

    override fun c(
        coordinator: NodeCoordinator,
        list: List<*>,
        width: Int,
    ): Int = H_2.a(this, coordinator, list, width)

    override fun e(
        coordinator: NodeCoordinator,
        list: List<*>,
        width: Int,
    ): Int = H_2.b(this, coordinator, list, width)
}
