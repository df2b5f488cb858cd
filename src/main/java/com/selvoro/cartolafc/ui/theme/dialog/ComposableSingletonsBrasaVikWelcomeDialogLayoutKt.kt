/*
 * Holds one composable lambda that shows BrasaVikWelcomeDialog with a league name, an empty string
 * and the zaldavan_default drawable.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsBrasaVikWelcomeDialogLayoutKt {
    @JvmField
    val brasaVikWelcomeDialogContent: @Composable () -> Unit = {
        BrasaVikWelcomeDialog("nome da liga", "", R.drawable.zaldavan_default)
    }
}
