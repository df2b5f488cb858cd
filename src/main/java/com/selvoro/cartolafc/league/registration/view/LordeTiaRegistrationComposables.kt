/*
 * Keeps composable lambdas as values so callers can pass them straight in as slot content: one for
 * the snackbar host and one for a fixed "SAIBA MAIS" label.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.foundation.layout.M_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import units.DimensionUnits
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Hands every host state to ElravexSnackBarHost, so snackbars shown through that state render
 * there.
 */
val snackbarHostContent: @Composable (SnackbarHostState) -> Unit = {
    ElravexSnackBarHost(it)
}

/**
 * Draws the fixed label at size 10 through DimensionUnits in PrimaryStyle, and leaves the M_2
 * argument unused.
 */
val saibaMaisText: @Composable (M_2) -> Unit = {
    Text(
        text = "SAIBA MAIS",
        color = MaterialTheme.colors.g(),
        fontSize = DimensionUnits.textUnit(10),
        style = TextStyles.PrimaryStyle
    )
}
