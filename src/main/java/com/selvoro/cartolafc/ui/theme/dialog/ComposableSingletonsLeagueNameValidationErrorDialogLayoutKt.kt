/*
 * Holds one composable lambda, built once with the object, that draws
 * LeagueNameValidationErrorDialogLayout with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsLeagueNameValidationErrorDialogLayoutKt {
    @JvmField
    val leagueNameValidationErrorDialogContent: @Composable () -> Unit = {
        LeagueNameValidationErrorDialogLayout()
    }
}
