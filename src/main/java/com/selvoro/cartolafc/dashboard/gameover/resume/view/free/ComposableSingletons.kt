/*
 * Stores one composable lambda, created once with the object, that renders
 * GameOverResumeFreeLayout.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume.view.free

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val gameOverResumeFreeLambda: @Composable () -> Unit = {
        GameOverResumeFreeLayout()
    }

}
