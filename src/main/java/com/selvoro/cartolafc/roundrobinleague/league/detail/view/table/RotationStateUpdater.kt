package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.j_2
import androidx.compose.runtime.MutableState

private class RotationStateUpdater(
    private val currentRotationState: MutableState<Float>,
) : (Animatable<Float, j_2>) -> Unit {
    override fun invoke(p1: Animatable<Float, j_2>) {
        // Writes p1.e() into the shared state on every call, so composables reading it recompose.
        currentRotationState.value = p1.e()
    }
}
