/*
 * Holds one composable lambda, built once with the object, that draws KnowMoreZenveVexDialogLayout
 * with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsKnowMoreZenveVexDialogLayoutKt {
    @JvmField
    val knowMoreZenveVexDialogContent: @Composable () -> Unit = {
        KnowMoreZenveVexDialogLayout()
    }
}
