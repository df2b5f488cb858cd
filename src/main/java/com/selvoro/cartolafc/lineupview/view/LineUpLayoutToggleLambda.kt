/*
 * Drag callback flipping a shared boolean state; the pointer change and offset are ignored.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class LineUpLayoutToggleLambda(private val visibleCountDownState: MutableState<Boolean>) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Flips once per event, not per gesture: three drag events turn true into false.
        visibleCountDownState.value = !visibleCountDownState.value
    }
}
