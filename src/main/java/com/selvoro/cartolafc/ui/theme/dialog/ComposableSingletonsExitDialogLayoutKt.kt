/*
 * Holds one shared composable lambda that draws ExitDialogLayout with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsExitDialogLayoutKt {
    @JvmField
    val exitDialogContent: @Composable () -> Unit = {
        ExitDialogLayout()
    }
}
