/*
 * Holds one composable lambda that draws FavoriteKnowMoreProDialogLayout; the field is a val, so
 * it cannot be reassigned.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsFavoriteKnowMoreProDialogLayoutKt {
    @JvmField
    val favoriteKnowMoreProDialogContent: @Composable () -> Unit = {
        FavoriteKnowMoreProDialogLayout()
    }
}
