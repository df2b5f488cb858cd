package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One static lambda instance that is reused by every caller.
 */
object ComposableSingletonsLoadingDialogLayoutKt {
    @JvmField
    val loadingDialogContent: ComposableLambdaImpl = a_2.c(-1493345928, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The message is the literal "Loading...", so this content never shows any other text.
            LoadingDialogLayout("Loading...", composer, 0x6)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
