/*
 * Holds two composable lambdas, created once, that render GameOverNewsLayout and a
 * GameOverNewsItem with an empty Modifier.
 */
package com.selvoro.cartolafc.dashboard.gameover.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {

    val gameoverNewsLayoutLambda1: @Composable () -> Unit = {
        GameOverNewsLayout()
    }

    val gameoverNewsLayoutLambda2: @Composable () -> Unit = {
        GameOverNewsItem(modifier = Modifier)
    }

}
