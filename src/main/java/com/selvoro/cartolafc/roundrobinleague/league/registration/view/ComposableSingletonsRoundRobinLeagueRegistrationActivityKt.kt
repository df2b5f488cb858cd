/*
 * Holds one shared composable lambda that shows the app's themed snackbar host for the
 * SnackbarHostState it is given.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

object ComposableSingletonsRoundRobinLeagueRegistrationActivityKt {

    @JvmField
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { snackbarState ->
        ElravexSnackBarHost(snackbarState)
    }
}
