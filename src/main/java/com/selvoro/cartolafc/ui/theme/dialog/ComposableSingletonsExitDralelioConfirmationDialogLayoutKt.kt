/*
 * Holds one composable lambda whose body calls FavoriteKnowMoreFreeDialog, the same call that
 * favoriteKnowMoreFreeDialogContent makes.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsExitDralelioConfirmationDialogLayoutKt {
    @JvmField
    val exitDralelioConfirmationDialogContent: @Composable () -> Unit = {
        FavoriteKnowMoreFreeDialog()
    }
}
