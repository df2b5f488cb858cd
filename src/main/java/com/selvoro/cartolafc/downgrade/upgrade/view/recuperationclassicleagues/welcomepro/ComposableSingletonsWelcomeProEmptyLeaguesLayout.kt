package com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.welcomepro

import androidx.compose.runtime.Composable

/* Shared content for the WelcomeProEmptyLeaguesLayout preview, built with default callbacks. */
object ComposableSingletonsWelcomeProEmptyLeaguesLayout {

    /**
     * Kept as one shared lambda; both callbacks default to no-ops here.
     */
    val previewContent: @Composable () -> Unit = {
        WelcomeProEmptyLeaguesLayout()
    }
}
