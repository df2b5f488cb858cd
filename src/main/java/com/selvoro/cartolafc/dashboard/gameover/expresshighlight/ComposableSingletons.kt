package com.selvoro.cartolafc.dashboard.gameover.expresshighlight

import androidx.compose.runtime.Composable

/**
 * Single shared instance, so the lambda is built once and reused.
 */
internal object ComposableSingletons {

    // Layout drawn with its default highlights and click handler
    @JvmField
    val defaultLayoutContent: @Composable () -> Unit = {
        ExpressHighlightLayout()
    }
}
