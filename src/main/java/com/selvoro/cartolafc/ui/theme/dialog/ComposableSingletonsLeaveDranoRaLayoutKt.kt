/*
 * Holds one composable lambda that builds a LeaveDranoRaViewModel from a slug and a league name on
 * every call and passes it to LeaveDranoRaLayout.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsLeaveDranoRaLayoutKt {
    @JvmField
    val leaveDranoRaContent: @Composable () -> Unit = {
        LeaveDranoRaLayout(LeaveDranoRaViewModel("slug", "nome da liga"))
    }
}
