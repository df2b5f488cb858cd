/*
 * Holds a composable lambda that draws the close icon with a Portuguese accessibility label;
 * Color.Unspecified leaves the drawable's own colours untinted.
 */
package com.selvoro.cartolafc.onboarding.news.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

val closeIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_closenews),
        contentDescription = "Fechar",
        tint = Color.Unspecified
    )
}
