package com.selvoro.cartolafc.reports

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Snackbar host of the reports screen
 */
val reportsActivityContent: @Composable (SnackbarHostState) -> Unit = {
    ElravexSnackBarHost(it)
}
