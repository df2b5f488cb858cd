package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One lambda instance is held statically and reused across compositions.
 */
object ComposableSingletonsFavoriteKnowMoreFreeDialogLayoutKt {
    @JvmField
    val favoriteKnowMoreFreeDialogContent: ComposableLambdaImpl = a_2.c(-1138756946, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All four nullable arguments are null, which makes the dialog fall back to its
            // defaults.
            FavoriteKnowMoreFreeDialog(null, null, null, null, composer, 0x0, 0xf)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
