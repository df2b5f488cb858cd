/*
 * Fills a lazy list with totalDots items, each drawn by one shared DotsIndicatorDotContent.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

internal class DotsIndicatorLazyContent(
    private val totalDots: Int,
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Built once per invoke and reused, since its inputs do not vary by index.
        val dotContent = DotsIndicatorDotContent(selectedIndex, selectedColor, unSelectedColor, totalDots)
        // With totalDots 0, no items are added.
        p1.items(totalDots) { index ->
            dotContent(index)
        }
    }
}
