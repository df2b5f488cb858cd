package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2

/**
 * One shared lambda instance, created once and reused on every recomposition.
 */
object ComposableSingletonsBrasaVikParticipateDialogLayoutKt {
    @JvmField
    val brasaVikParticipateDialogContent: ComposableLambdaImpl = a_2.c(887259351, { composer: Composer, some: Int ->
        if ((some and 0xb) != 2 || !composer.skipping) {
            // A new view model is built on every run from fixed values: 12, a league name, an
            // empty string, "slug" and false.
            BrasaVikParticipateDialogLayout(SponsoredLeagueParticipateViewModel(12, null, null, "nome da liga", "", "slug", false), null, null, null, null, composer, 0x0, 0x1e)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
