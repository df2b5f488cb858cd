/*
 * Shows a message on the scaffold's snackbar host with the long duration. The caller is suspended
 * until the snackbar is dismissed or times out.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

suspend fun showSnackBarMessage(
    rememberScaffoldState: ScaffoldState,
    message: String
) {
    rememberScaffoldState.snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Long
    )
}
