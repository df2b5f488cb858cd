/*
 * Holds one composable lambda, created once with the object, that draws ExcludeDranoRaLayout.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsExcludeDranoRaLayoutKt {
    @JvmField
    val excludeDranoRaContent: @Composable () -> Unit = {
        ExcludeDranoRaLayout()
    }
}
