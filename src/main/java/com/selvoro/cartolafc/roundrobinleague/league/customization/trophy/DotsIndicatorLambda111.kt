/*
 * Draws one indicator dot per lazy item. At selectedIndex the dot is a circle of size 12 in the
 * selected colour. Every other index gets size 6 in the unselected colour. A 4f spacer follows
 * every dot except the last.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.y1_2
import shape.Shapes

internal class DotsIndicatorLambda111(
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unSelectedColor: Long,
    private val totalDots: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Marks whether the index changed so the item can be skipped when nothing did.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Mask 0x2d1 keeps bits 1, 16, 64, 128 and 512. Dirty 144 (16 plus 128) matches and may
        // take this branch, while dirty 32 (index changed) masks to 0 and always redraws.
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.E()
        } else {
            // A selectedIndex outside 0..totalDots-1 matches no item, so every dot is drawn small
            // in the unselected colour.
            val isSelected = index == selectedIndex
            val modifier = Modifier

            BoxKt.a(
                BackgroundKt.b(
                    androidx.compose.ui.draw.f_2.a(SizeKt.m(modifier, if (isSelected) 12f else 6f), Shapes.circleShape),
                    if (isSelected) selectedColor else unSelectedColor,
                    y1_2.a
                ),
                composer,
                0
            )
            // With totalDots 5, indexes 0 to 3 get the spacer and index 4 does not, so no gap
            // follows the final dot.
            if (index != totalDots - 1) {
                U_2.a(PaddingKt.h(modifier, 4f, 0.0f, 2), composer)
            }
        }
    }
}
