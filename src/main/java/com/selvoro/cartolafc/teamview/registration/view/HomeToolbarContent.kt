package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar

/**
 * Toolbar content with the fixed title "Meu Time"; a click calls onClickHome.
 */
class HomeToolbarContent(
    private val onClickHome: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) != 2 || !composer.i()) {
            ElravexOrangeToolbar(onClickHome, 0L, "Meu Time", null, composer, 384, 10)
        } else {
            composer.E()
        }
    }
}
