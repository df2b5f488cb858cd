package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static lambda shared by every caller, so recomposition sees the same instance each time.
 */
object ComposableSingletonsFavoriteFreeLimitDialogLayoutKt {
    @JvmField
    val favoriteFreeLimitDialogContent: ComposableLambdaImpl = a_2.c(7925921, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The leading count is zero and the other arguments are null, so defaults apply.
            FavoriteFreeLimitDialogLayout(0, null, null, null, composer, 0x0, 0xf)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
