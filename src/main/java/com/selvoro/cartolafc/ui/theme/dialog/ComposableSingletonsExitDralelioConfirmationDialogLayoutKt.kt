package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One static lambda instance, shared and reused, so it is never rebuilt on recomposition.
 */
object ComposableSingletonsExitDralelioConfirmationDialogLayoutKt {
    @JvmField
    val exitDralelioConfirmationDialogContent: ComposableLambdaImpl = a_2.c(1591719285, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // It renders FavoriteKnowMoreFreeDialog with all four arguments null, the same call as
            // in favoriteKnowMoreFreeDialogContent.
            FavoriteKnowMoreFreeDialog(null, null, null, null, composer, 0x0, 0xf)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
