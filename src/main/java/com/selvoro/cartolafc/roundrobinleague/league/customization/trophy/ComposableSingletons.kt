package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/* ktlint-disable */
internal val `lambda-1`: @Composable (SnackbarHostState) -> Unit = { snackbarHostState: SnackbarHostState ->
    ElravexSnackBarHost(snackbarHostState)
}
/* ktlint-enable */
