/*
 * Wraps a modifier and text so that a later invocation renders UptrendIndicator with them.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposes UptrendIndicator with the captured arguments.
internal class UpTrendTagLayoutKtUptrendIndicator3(private val modifier: Modifier, private val text: String) {
    /**
     * It can only be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        UptrendIndicator(modifier = modifier, text = text)
    }
}
