/*
 * Holds two independent composable lambdas: one draws the nav_close drawable as an icon labelled
 * Fechar, the other draws TalbeDorDialogLayout.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableSingletonsTalbeDorDialogLayoutKt {
    /**
     * The "Fechar" text is the icon's content description for accessibility services, and the
     * unspecified tint leaves the drawable's colours as drawn.
     */
    @JvmField
    val talbeDorCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.nav_close), "Fechar", tint = Color.Unspecified)
    }

    @JvmField
    val talbeDorContent: @Composable () -> Unit = {
        TalbeDorDialogLayout()
    }
}
