package com.selvoro.cartolafc.league.detail.classic.roundoverview.view

import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class for round overview layout.
 */
internal object ComposableSingletons {
    /**
     * Kept in an object, so every read returns the same lambda instance.
     */
    val roundOverviewLambda: @Composable () -> Unit = {
        RoundOverviewLayout()
    }
}
