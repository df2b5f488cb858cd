package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.graphics.j0_2
import app.ui.compose.PainterResources

/**
 * Each lambda sits in a static field, so every caller shares one instance and it is never rebuilt
 * on recomposition.
 */
object ComposableSingletonsTalbeDorDialogLayoutKt {
    @JvmField
    val talbeDorCloseIcon: ComposableLambdaImpl = a_2.c(1386532126, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // "Fechar" is the content description that accessibility services announce for this
            // icon.
            IconKt.a(PainterResources.painterResource(0x7f08040f, composer), "Fechar", null, j0_2.h, composer, 0xc38, 0x4)
        } else {
            // Reached only when the masked changed bits equal 2 and the composer is skipping, so
            // the earlier output is reused.
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val talbeDorContent: ComposableLambdaImpl = a_2.c(1638850303, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All six nullable arguments are null, so the layout's own default values apply.
            TalbeDorDialogLayout(null, null, null, null, null, null, composer, 0x0, 0x3f)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
