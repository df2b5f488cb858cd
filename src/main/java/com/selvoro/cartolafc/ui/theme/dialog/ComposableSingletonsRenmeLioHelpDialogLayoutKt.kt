package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static field holding one lambda instance that is shared by every caller and never rebuilt.
 */
object ComposableSingletonsRenmeLioHelpDialogLayoutKt {
    @JvmField
    val renmeLioHelpDialogContent: ComposableLambdaImpl = a_2.c(1606071083, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // Both arguments are null, so only the layout's defaults are shown.
            RenmeLioHelpDialogLayout(null, null, composer, 0x0, 0x3)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
