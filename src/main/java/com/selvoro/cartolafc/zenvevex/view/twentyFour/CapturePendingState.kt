/*
 * A callable that builds an N_2 from the layout scope on each call, then either stores it in both
 * start and end or passes it to the channel.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.N_2
import kotlinx.coroutines.channels.c_2

private class CapturePendingState(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<N_2?>,
    private val end: MutableState<N_2?>,
    private val channel: c_2<N_2>
) : () -> Unit {
    override fun invoke() {
        val state = N_2(scope.a.A_4())
        // If either value is null, both are reset, so start and end hold the same new N_2
        // afterward; the channel sees only later calls.
        if (start.value == null || end.value == null) {
            start.value = state
            end.value = start.value
        } else {
            channel.e(state)
        }
    }
}
