package com.selvoro.cartolafc.dralelio.dralelio.creation

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.ui.theme.snackbar.ClosableElravexSnackBarHost

/** Snackbar host slot showing a closable Elravex snackbar for the given state. */
val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
    ClosableElravexSnackBarHost(snackBarHostState = snackbarHostState)
}

/** Icon slot drawing the close drawable with a fixed tint. */
val iconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_error_24),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
