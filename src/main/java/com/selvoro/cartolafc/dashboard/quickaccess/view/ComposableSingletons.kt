package com.selvoro.cartolafc.dashboard.quickaccess.view

import androidx.compose.runtime.Composable

/**
 * Object vals are created once, so callers share one lambda instance.
 */
object ComposableSingletons {
    object QuickAccessTrackKt {
        // Shows the quick access track with all of its default arguments.
        val quickAccessTrackLambda: @Composable () -> Unit = {
            QuickAccessTrackLayout()
        }
    }
}
