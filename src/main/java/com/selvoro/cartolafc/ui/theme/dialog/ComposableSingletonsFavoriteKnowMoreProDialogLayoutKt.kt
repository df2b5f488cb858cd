package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A shared static lambda that is never rebuilt between recompositions.
 */
object ComposableSingletonsFavoriteKnowMoreProDialogLayoutKt {
    @JvmField
    val favoriteKnowMoreProDialogContent: ComposableLambdaImpl = a_2.c(-2138279741, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // It starts with an integer of zero, and the remaining nullable arguments take the
            // layout's defaults.
            FavoriteKnowMoreProDialogLayout(0, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
