/*
 * Restartable preview entry that wraps ColorItemPreviewLambda1 in ElravexTheme, with false as the
 * theme's first argument. It then stores a fresh copy of itself that carries the updated flags.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j0_2
import com.selvoro.cartolafc.ui.theme.ThemeKt

internal class ColorItemPreviewLambda2(
    private val activity: TrophyCustomizationActivity,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateChangedFlags: Int) {
        // ORing with 1 forces the lowest bit on before j0_2.a handles it. For example, a stored
        // changed of 4 becomes 5.
        val flags = j0_2.a(changed or 1)
        val impl = composer.h(764281372)
        ThemeKt.ElravexTheme(
            false,
            androidx.compose.runtime.internal.a_2.b(impl, -2042856369, ColorItemPreviewLambda1(activity)),
            impl,
            48,
            1
        )
        // Registers this block to run again when the scope recomposes.
        impl.Z()?.d = ColorItemPreviewLambda2(activity, flags)
    }
}
