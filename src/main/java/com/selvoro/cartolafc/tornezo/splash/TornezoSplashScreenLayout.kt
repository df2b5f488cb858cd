/*
 * Shows a full-screen centered box whose only job is to fire the navigation callback once, when
 * the layout first enters composition.
 */
package com.selvoro.cartolafc.tornezo.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexFCTheme

@Composable
fun TornezoSplashScreenLayout(
    navigateToTornezoCenter: () -> Unit = {},
    enableSponsor: Boolean = false
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The constant key means recomposition never reruns the effect, so the callback fires once
        // per entry into composition.
        LaunchedEffect(Unit) {
            navigateToTornezoCenter()
        }
    }
}

@Preview
@Composable
private fun TornezoCenterTornezoItemPreview() {
    ElravexFCTheme {
        // The defaults make the callback a no-op in the preview.
        TornezoSplashScreenLayout()
    }
}
