/*
 * Draws the screen's orange toolbar titled "Patrocinadores" with onClickHome as its click handler,
 * unless Compose lets this group be skipped.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.Composer
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar

class SponsorRegistrationActivityLayout11(private val onClickHome: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When the flag test passes and the composer is skipping, the earlier output is kept and
        // the toolbar is not called again.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ElravexOrangeToolbar(
                onClickHome,
                0L,
                "Patrocinadores",
                null,
                composer,
                384,
                10
            )
        }
    }
}
