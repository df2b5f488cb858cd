package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro

import androidx.compose.runtime.Composable

/* Shared content for the WelcomeProLayout preview, built with its default argument. */
object ComposableSingletonsWelcomeProLayout {

    /**
     * A single lambda instance, reused by any preview that renders it.
     */
    val previewContent: @Composable () -> Unit = {
        WelcomeProLayout()
    }
}
