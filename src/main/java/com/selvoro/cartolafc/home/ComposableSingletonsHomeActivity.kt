package com.selvoro.cartolafc.home

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Hands the given SnackbarHostState straight to ElravexSnackBarHost.
 */
val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
    ElravexSnackBarHost(it)
}
