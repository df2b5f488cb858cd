/*
 * Holds one composable lambda that draws ExcludeDralelioConfirmationDialogLayout with a fixed name
 * string, kept in a singleton object.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsExcludeDralelioConfirmationDialogLayoutKt {
    @JvmField
    val excludeDralelioConfirmationDialogContent: @Composable () -> Unit = {
        ExcludeDralelioConfirmationDialogLayout("nome de teste")
    }
}
