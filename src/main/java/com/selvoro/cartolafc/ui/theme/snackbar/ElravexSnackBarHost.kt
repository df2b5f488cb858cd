/*
 * Wraps the standard SnackbarHost so the default Snackbar draws each message, text and action
 * label, from its data.
 */
package com.selvoro.cartolafc.ui.theme.snackbar

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Top-level shortcut to SnackbarDuration.Short, for callers passing a duration to showSnackbar.
 */
val shortDuration = SnackbarDuration.Short

@Composable
fun ElravexSnackBarHost(snackBarHostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(
        hostState = snackBarHostState,
        modifier = modifier,
        snackbar = { data -> Snackbar(snackbarData = data) }
    )
}
