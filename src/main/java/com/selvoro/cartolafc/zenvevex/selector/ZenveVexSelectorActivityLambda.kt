/*
 * Adapts the app's snackbar host to a slot that receives a SnackbarHostState.
 */
package com.selvoro.cartolafc.zenvevex.selector

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Passes the given state unchanged to ElravexSnackBarHost.
 */
internal val ZenveVexSelectorActivityLambda: @Composable (SnackbarHostState) -> Unit = { state ->
    ElravexSnackBarHost(state)
}
