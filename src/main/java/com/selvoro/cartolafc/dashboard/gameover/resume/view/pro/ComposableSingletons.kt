/*
 * Stores one composable lambda, created once with the object, that renders
 * GameOverResumeProLayout.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume.view.pro

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val gameOverResumeProLambda: @Composable () -> Unit = {
        GameOverResumeProLayout()
    }

}
