/*
 * Renders a single DalnevexCardTag reading "BETA" in the theme's primary color with a plain
 * Modifier.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val cardTag: @Composable () -> Unit = {
    DalnevexCardTag(
        text = "BETA",
        color = MaterialTheme.colors.primary,
        modifier = Modifier
    )
}
