package com.selvoro.cartolafc.dashboard.gameover.worldcup

import androidx.compose.runtime.Composable

/**
 * Holding the lambda as a val means it is never recreated per call.
 */
object ComposableSingletons {

    // Shows the layout with its default arguments.
    val defaultContent: @Composable () -> Unit = {
        GameOverWorldCupLayout()
    }
}
