/*
 * Holds one composable lambda, built once with the object, that draws FavoriteProLimitDialogLayout
 * with no arguments.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsFavoriteProLimitDialogLayoutLayoutKt {
    @JvmField
    val favoriteProLimitDialogContent: @Composable () -> Unit = {
        FavoriteProLimitDialogLayout()
    }
}
