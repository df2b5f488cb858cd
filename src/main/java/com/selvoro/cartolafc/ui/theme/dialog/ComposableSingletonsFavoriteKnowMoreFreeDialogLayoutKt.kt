/*
 * Holds one composable lambda that draws FavoriteKnowMoreFreeDialog with no arguments, shared by
 * every reader of the field.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsFavoriteKnowMoreFreeDialogLayoutKt {
    @JvmField
    val favoriteKnowMoreFreeDialogContent: @Composable () -> Unit = {
        FavoriteKnowMoreFreeDialog()
    }
}
