package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A single static lambda instance that is shared by all callers.
 */
object ComposableSingletonsReplaceSponsorDialogLayoutKt {
    @JvmField
    val replaceSponsorDialogContent: ComposableLambdaImpl = a_2.c(-353943376, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The sponsor name is a fixed literal, and the three nullable arguments that follow
            // are null.
            ReplaceSponsorDialogLayout("Nome do patrocinador", null, null, null, composer, 0x6, 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
