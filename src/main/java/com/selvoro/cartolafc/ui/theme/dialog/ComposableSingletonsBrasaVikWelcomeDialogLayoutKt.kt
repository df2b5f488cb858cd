package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static lambda that always shows the welcome dialog with fixed text.
 */
object ComposableSingletonsBrasaVikWelcomeDialogLayoutKt {
    @JvmField
    val brasaVikWelcomeDialogContent: ComposableLambdaImpl = a_2.c(593200339, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // Pairs a fixed league name and an empty string with a drawable id, leaving the
            // remaining arguments null.
            showBrasaVikWelcomeDialog("nome da liga", "", 0x7f0804e3, null, null, composer, 0x36, 0x18)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
