/*
 * Shows a message in the scaffold's snackbar host for the long duration, suspending until that
 * snackbar is dismissed.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

suspend fun showSnackbarMessage(scaffoldState: ScaffoldState, message: String) {
    scaffoldState.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
}
