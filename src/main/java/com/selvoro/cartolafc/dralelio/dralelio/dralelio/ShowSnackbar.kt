/*
 * Shows a snackbar with the given message through the scaffold's snackbar host.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.material.ScaffoldState

suspend fun showSnackbar(
    scaffoldState: ScaffoldState,
    message: String
) {
    // Suspends until the snackbar is dismissed or its action is performed, so callers must run
    // this from a coroutine.
    scaffoldState.snackbarHostState.showSnackbar(message)
}
