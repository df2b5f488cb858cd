package com.selvoro.cartolafc.dashboard.gameover.resume.free

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.gameover.resume.view.free.GameOverResumeFreeLayout

/**
 * Keeping the lambda in an object means every caller reuses one instance.
 */
object ComposableSingletons {

    // Shows the layout with its default arguments.
    val defaultContent: @Composable () -> Unit = {
        GameOverResumeFreeLayout()
    }
}
