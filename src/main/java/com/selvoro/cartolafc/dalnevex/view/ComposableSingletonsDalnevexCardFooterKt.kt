package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Label and logoDescription match the first card's "ESCALAR" and "Elravex".
 */
val footer: @Composable () -> Unit = {
    DalnevexCardFooter(
        iconResourceId = R.drawable.ic_logo_elravex,
        iconContentDescription = "",
        description = "Elravex",
        actionText = "ESCALAR",
        color = MaterialTheme.colors.primary
    )
}
