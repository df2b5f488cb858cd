package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A shared static lambda, so recomposition always sees the identical instance.
 */
object ComposableSingletonsTeamNameValidationErrorDialogLayoutKt {
    @JvmField
    val teamNameValidationErrorDialogContent: ComposableLambdaImpl = a_2.c(2064443373, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All three nullable arguments are null, so the layout renders its defaults.
            TeamNameValidationErrorDialogLayout(null, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
