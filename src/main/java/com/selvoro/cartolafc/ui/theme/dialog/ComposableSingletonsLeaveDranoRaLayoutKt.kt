package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static lambda instance that is shared and not recreated on recomposition.
 */
object ComposableSingletonsLeaveDranoRaLayoutKt {
    @JvmField
    val leaveDranoRaContent: ComposableLambdaImpl = a_2.c(1518997038, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // It builds a fresh view model from two fixed strings on each run of this lambda.
            LeaveDranoRaLayout(LeaveDranoRaViewModel("slug", "nome da liga"), null, null, null, composer, 0x0, 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
