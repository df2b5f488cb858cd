/*
 * Holds one composable lambda that shows BrasaVikCancelParticipateDialog with a fixed league name
 * string.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsBrasaVikCancelParticipateDialogLayoutKt {
    @JvmField
    val brasaVikCancelParticipateDialogContent: @Composable () -> Unit = {
        BrasaVikCancelParticipateDialog("nome da liga")
    }
}
