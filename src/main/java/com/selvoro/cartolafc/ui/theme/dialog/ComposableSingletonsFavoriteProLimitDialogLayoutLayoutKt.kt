package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static field that keeps one reusable lambda instance for every caller.
 */
object ComposableSingletonsFavoriteProLimitDialogLayoutLayoutKt {
    @JvmField
    val favoriteProLimitDialogContent: ComposableLambdaImpl = a_2.c(1951377314, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The leading integer is zero, and the other two nullable arguments are null.
            FavoriteProLimitDialogLayout(0, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
