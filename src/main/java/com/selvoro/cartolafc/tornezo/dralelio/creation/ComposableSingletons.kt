/*
 * Holds one reusable composable lambda that shows the closable snackbar host for whatever
 * SnackbarHostState the caller passes in.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.snackbar.ClosableElravexSnackBarHost

val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit =
    { snackbarHostState -> ClosableElravexSnackBarHost(snackBarHostState = snackbarHostState) }
