package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One shared lambda instance, so identity comparisons across recompositions see it as unchanged.
 */
object ComposableSingletonsExcludeDranoRaLayoutKt {
    @JvmField
    val excludeDranoRaContent: ComposableLambdaImpl = a_2.c(-1858410977, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The three nullable arguments are passed as null, so the layout falls back to its
            // defaults.
            ExcludeDranoRaLayout(null, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
