package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One static lambda instance that is reused across every composition.
 */
object ComposableSingletonsKnowMoreZenveVexDialogLayoutKt {
    @JvmField
    val knowMoreZenveVexDialogContent: ComposableLambdaImpl = a_2.c(1564551278, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // Both arguments are null, so only the layout's default content appears.
            KnowMoreZenveVexDialogLayout(null, null, composer, 0x0, 0x3)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
