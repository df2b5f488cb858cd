/*
 * Provides one shared composable lambda that draws a snackbar host.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Passes the given host state straight to ElravexSnackBarHost, adding nothing of its own.
 */
internal val snackbarHost: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
    ElravexSnackBarHost(
        snackbarHostState
    )
}
