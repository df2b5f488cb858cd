package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A shared static lambda instance that is created once and reused on every recomposition.
 */
object ComposableSingletonsExitDialogLayoutKt {
    @JvmField
    val exitDialogContent: ComposableLambdaImpl = a_2.c(-1388190824, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All three arguments are null, so the layout's defaults apply.
            ExitDialogLayout(null, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
