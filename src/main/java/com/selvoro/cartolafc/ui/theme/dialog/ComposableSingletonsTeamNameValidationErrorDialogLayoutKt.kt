/*
 * Holds one composable lambda, built once with the object, that draws
 * TeamNameValidationErrorDialogLayout with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsTeamNameValidationErrorDialogLayoutKt {
    @JvmField
    val teamNameValidationErrorDialogContent: @Composable () -> Unit = {
        TeamNameValidationErrorDialogLayout()
    }
}
