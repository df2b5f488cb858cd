package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspends until the snackbar is dismissed; onActionClick runs only when the action was tapped,
 * not on timeout or swipe.
 */
fun showSnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState, message: String, actionLabel: String, duration: SnackbarDuration, onActionClick: () -> Unit) {
    scope.launch {
        val result = scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, duration)
        if (result == SnackbarResult.ActionPerformed) {
            onActionClick.invoke()
        }
    }
}
