/*
 * Holds a composable lambda that renders AlvoLinTrackLayout without arguments.
 */
package com.selvoro.cartolafc.dashboard.alvolin.view

import androidx.compose.runtime.Composable

/**
 * A top-level val, so every caller shares one lambda instance.
 */
internal val expressContestLayoutLambda: @Composable () -> Unit = {
    AlvoLinTrackLayout()
}
