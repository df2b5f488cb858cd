/*
 * Fills the screen with an empty box and calls the navigation callback once, when the layout first
 * enters composition; keying the effect on Unit stops recompositions from calling it again.
 */
package com.selvoro.cartolafc.dralelio.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun DralelioSplashScreenLayout(
    navigateToDralelioHome: () -> Unit = {},
    disabledSponsor: Boolean = false,
) {
    Box(modifier = Modifier.fillMaxSize())

    // Starts the navigation once the screen enters the composition.
    LaunchedEffect(Unit) {
        navigateToDralelioHome()
    }
}

@Preview
@Composable
private fun DralelioSplashScreenPreview() {
    ElravexTheme {
        // With default arguments the callback is a no-op, so rendering the preview never
        // navigates.
        DralelioSplashScreenLayout()
    }
}
