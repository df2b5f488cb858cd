package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A shared static lambda, so callers always receive the identical instance.
 */
object ComposableSingletonsLeagueNameValidationErrorDialogLayoutKt {
    @JvmField
    val leagueNameValidationErrorDialogContent: ComposableLambdaImpl = a_2.c(-364233857, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All three nullable arguments are null, and the function keeps its lowercase name as
            // declared.
            leagueNameValidationErrorDialogLayout(null, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
