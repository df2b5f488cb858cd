/*
 * Holds one composable lambda, built once with the object, that draws
 * GamificationAwardRedeemedDialog with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsGamificationAwardRedeemedDialogKt {
    @JvmField
    val gamificationAwardRedeemedDialogContent: @Composable () -> Unit = {
        GamificationAwardRedeemedDialog()
    }
}
