package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * A single shared lambda that stays stable across recompositions.
 */
object ComposableSingletonsMissionStartedDialogKt {
    @JvmField
    val missionStartedDialogContent: ComposableLambdaImpl = a_2.c(979506461, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // Both arguments are null, so the dialog falls back to its defaults.
            MissionStartedDialog(null, null, composer, 0x0, 0x3)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
