/*
 * Renders one page of the pattern pager. The page index picks an entry from
 * patternsBySelectedColor, and that entry's image and description go to ElravexImage. The modifier
 * is built from Modifier with PaddingKt.h(0f, 16f). On each recomposition the index is checked
 * against composer.changed, so an unchanged index can take the composer.E() branch instead of
 * redrawing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.ui.theme.ElravexImageKt
import com.google.accompanist.pager.PagerScope
import id.TrophyPatternItem

internal class TrophyActivityContentLambda11111(
    private val patternsBySelectedColor: List<TrophyPatternItem>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(page: PagerScope, index: Int, composer: Composer, changed: Int) {
        // Marks whether the page index changed so the page can be skipped when nothing did.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: dirty 144 means the index is unchanged with bit 128 set and the others clear. A
        // changed index adds 32, which masks to 0 and forces the image to be drawn.
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.E()
        } else {
            val modifier: Modifier = PaddingKt.h(
                Modifier,
                0.0f,
                16f,
                1
            )
            // The index must lie within patternsBySelectedColor; a page count larger than the list
            // throws IndexOutOfBoundsException here.
            ElravexImageKt.ElravexImage(
                patternsBySelectedColor[index].image,
                patternsBySelectedColor[index].description,
                modifier,
                null,
                null,
                null,
                0.0f,
                composer,
                384,
                120
            )
        }
    }
}
