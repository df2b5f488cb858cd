package com.selvoro.cartolafc.dashboard.gameover.resume.pro

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, built once when the object is first used.
 */
object ComposableSingletons {

    // Shows the layout with its default arguments.
    val defaultContent: @Composable () -> Unit = {
        GameOverResumeProLayout()
    }
}
