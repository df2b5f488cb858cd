package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A shared static lambda that renders the dialog with two empty strings, so that empty text is
 * always what appears.
 */
object ComposableSingletonsAgeOfMajorityDialogLayoutKt {
    @JvmField
    val ageOfMajorityDialogContent: ComposableLambdaImpl = a_2.c(137756137, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            AgeOfMajorityDialogLayout("", "", null, null, null, composer, 0x36, 0x1c)
        } else {
            // Skips only when the masked bits equal 2 and the composer is skipping.
            composer.skipToGroupEnd()
        }
    }, false)
}
