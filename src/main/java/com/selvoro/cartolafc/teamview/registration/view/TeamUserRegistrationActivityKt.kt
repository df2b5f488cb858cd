package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Single shared lambda so every snackbar slot renders through ElravexSnackBarHost.
 */
internal val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { state ->
    ElravexSnackBarHost(state)
}
