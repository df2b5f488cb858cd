/*
 * Holds two independent composable lambdas: one draws the nav_close drawable as an icon labelled
 * Fechar, the other draws GamificationNewsDialogLayout.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableSingletonsGamificationNewsDialogKt {
    /**
     * Color.Unspecified as tint applies no colour filter, so the drawable keeps its own colours.
     */
    @JvmField
    val gamificationNewsCloseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.nav_close), "Fechar", tint = Color.Unspecified)
    }

    @JvmField
    val gamificationNewsContent: @Composable () -> Unit = {
        GamificationNewsDialogLayout()
    }
}
