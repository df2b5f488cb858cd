/*
 * Hosts an InterstitialLayout view inside Compose, binding it and relaying its close and fail
 * events to the caller.
 */
package com.selvoro.cartolafc.advertisement.interstitial.view

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.cartolafc.advertisement.repository.AdConfig

@Composable
fun InterstitialComposeLayout(
    config: AdConfig,
    activity: Activity,
    onClose: () -> Unit = {},
    onFail: () -> Unit = {}
) {
    // With no update block, the config, activity and callbacks captured when the view is first
    // created stay in use afterward.
    AndroidView(
        factory = { context: Context ->
            InterstitialLayout(context).apply {
                bind(config, activity)
                this.onClose = { onClose() }
                this.onFail = { onFail() }
            }
        }
    )
}
