package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.graphics.j0_2
import app.ui.compose.PainterResources

/**
 * These static fields keep one instance per lambda, so neither is rebuilt on recomposition.
 */
object ComposableSingletonsGamificationNewsDialogKt {
    @JvmField
    val gamificationNewsCloseIcon: ComposableLambdaImpl = a_2.c(1892584689, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // "Fechar" becomes the icon's content description, which accessibility services read
            // aloud.
            IconKt.a(PainterResources.painterResource(0x7f08040f, composer), "Fechar", null, j0_2.h, composer, 0xc38, 0x4)
        } else {
            // Reached when the masked bits equal 2 and skipping is allowed, so prior output stays.
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val gamificationNewsContent: ComposableLambdaImpl = a_2.c(-809857152, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // All three arguments are null, so the layout uses its defaults.
            GamificationNewsDialogLayout(null, null, null, composer, 0x0, 0x7)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
