/*
 * Holds one composable lambda, built once with the object, that draws RenmeLioHelpDialogLayout
 * with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsRenmeLioHelpDialogLayoutKt {
    @JvmField
    val renmeLioHelpDialogContent: @Composable () -> Unit = {
        RenmeLioHelpDialogLayout()
    }
}
