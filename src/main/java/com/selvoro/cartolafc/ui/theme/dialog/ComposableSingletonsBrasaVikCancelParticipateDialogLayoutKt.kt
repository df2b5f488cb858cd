package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static lambda that always renders the dialog with the same fixed league name.
 */
object ComposableSingletonsBrasaVikCancelParticipateDialogLayoutKt {
    @JvmField
    val brasaVikCancelParticipateDialogContent: ComposableLambdaImpl = a_2.c(-2089497871, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The name is a literal, and the three nullable arguments that follow are left null.
            BrasaVikCancelParticipateDialog("nome da liga", null, null, null, composer, 0x6, 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
