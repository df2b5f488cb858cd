package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

private class RotationStateUpdater(
    private val currentRotationState: MutableState<Float>,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(p1: Animatable<Float, AnimationVector1D>) {
        // Writes p1.value into the shared state on every call, so composables reading it recompose.
        currentRotationState.value = p1.value
    }
}
