/*
 * Supplies a composable lambda that draws the close icon with the label "Fechar", tinted with the
 * theme's onPrimary color; each read of the getter builds a new lambda.
 */
package com.selvoro.cartolafc.reset.processing

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal val closeIconComposable: @Composable () -> Unit
    @[Composable]
    get() = {
        Icon(painterResource(

            id = R.drawable.ic_close_24dp

        ), "Fechar", tint = MaterialTheme.colors.onPrimary)
    }
