/*
 * Holds one composable lambda that draws ReplaceSponsorDialogLayout with a fixed sponsor name
 * string.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsReplaceSponsorDialogLayoutKt {
    @JvmField
    val replaceSponsorDialogContent: @Composable () -> Unit = {
        ReplaceSponsorDialogLayout("Nome do patrocinador")
    }
}
