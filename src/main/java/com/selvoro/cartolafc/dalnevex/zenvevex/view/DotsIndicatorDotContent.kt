/*
 * Renders one indicator dot as a clipped circle. Its size and color depend only on whether the
 * item index equals the captured selectedIndex. DotsIndicatorLazyContent builds one instance and
 * calls it once for each lazy item.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

// Draws one dot of the indicator, followed by a spacer unless it is the last dot.
internal class DotsIndicatorDotContent(
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color,
    private val totalDots: Int
) {
    @Composable
    operator fun invoke(index: Int) {
        val isSelected = index == selectedIndex
        // The selected dot is twice the size of the others. With selectedIndex 2, index 2 gets
        // 12.dp and index 0 gets 6.dp.
        val size = if (isSelected) 12.dp else 6.dp
        val shape = CircleShape
        val color = if (isSelected) selectedColor else unSelectedColor
        Box(
            modifier = Modifier
                .size(size)
                .clip(shape)
                .background(color)
        )
        // With totalDots 5, indexes 0 to 3 get a spacer and index 4 does not.
        if (index != totalDots - 1) {
            // The Spacer has no size of its own, so it is 8.dp wide in all, with 4.dp of padding
            // on each side.
            Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        }
    }
}
