/*
 * Holds one composable lambda that draws FavoriteFreeLimitDialogLayout; @JvmField exposes it to
 * Java as a static field without a getter.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsFavoriteFreeLimitDialogLayoutKt {
    @JvmField
    val favoriteFreeLimitDialogContent: @Composable () -> Unit = {
        FavoriteFreeLimitDialogLayout()
    }
}
