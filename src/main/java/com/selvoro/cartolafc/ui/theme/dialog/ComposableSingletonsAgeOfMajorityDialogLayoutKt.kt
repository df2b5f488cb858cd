/*
 * Holds one shared composable lambda that draws AgeOfMajorityDialogLayout with two empty string
 * arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsAgeOfMajorityDialogLayoutKt {
    @JvmField
    val ageOfMajorityDialogContent: @Composable () -> Unit = {
        AgeOfMajorityDialogLayout("", "")
    }
}
