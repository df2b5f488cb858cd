/*
 * Shows a message in this scaffold's snackbar with long duration, suspending until the snackbar is
 * dismissed.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun ScaffoldState.showSnackbarMessage(message: String) {
    snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
}
