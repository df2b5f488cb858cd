/*
 * Suspends while a snackbar is shown on the scaffold's host state and runs the action callback
 * only when the user taps the action.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

internal suspend fun lordeTiaActivityShowSnackbar2(
    scaffoldState: ScaffoldState,
    message: String,
    actionLabel: String?,
    duration: SnackbarDuration,
    onActionClick: () -> Unit
) {
    val result = scaffoldState.snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = duration
    )
    // A Dismissed result, whether by timeout or swipe, does nothing.
    when (result) {
        SnackbarResult.ActionPerformed -> onActionClick.invoke()
        SnackbarResult.Dismissed -> Unit
    }
}
