package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A static lambda that always shows this dialog with a fixed literal name.
 */
object ComposableSingletonsExcludeDralelioConfirmationDialogLayoutKt {
    @JvmField
    val excludeDralelioConfirmationDialogContent: ComposableLambdaImpl = a_2.c(-1029004300, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // The first argument is always the same literal text, and the other three are left
            // null.
            ExcludeDralelioConfirmationDialogLayout("nome de teste", null, null, null, composer, 0x6, 0xe)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
