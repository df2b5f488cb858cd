package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A single static lambda that is shared, so recomposition sees an identical instance.
 */
object ComposableSingletonsGamificationAwardRedeemedDialogKt {
    @JvmField
    val gamificationAwardRedeemedDialogContent: ComposableLambdaImpl = a_2.c(-1907764801, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // Both arguments are null, so the dialog renders with its own defaults.
            GamificationAwardRedeemedDialog(null, null, composer, 0x0, 0x3)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
