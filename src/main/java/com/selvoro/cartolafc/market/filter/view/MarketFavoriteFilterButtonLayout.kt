/*
 * Draws a rounded, bordered toggle button for the market favorite filter, with an optional sort
 * icon and an optional count badge laid out in a row. Its look comes only from
 * favoriteFilterEnabled, and a click hands the negation of that flag to onClickAssortment, so the
 * caller must feed the new state back in for the button to change.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

@Composable
fun MarketFavoriteFilterButtonLayout(
    modifier: Modifier = Modifier,
    onClickAssortment: (isFilterEnabled: Boolean) -> Unit = {},
    sortIcon: Int? = null,
    filterCount: Int? = null,
    favoriteFilterEnabled: Boolean = false
) {
    // Starts false on every new composition and is set from favoriteFilterEnabled on each click;
    // favoriteFilterEnabled alone drives the colours below.
    var isFilterSelected by remember { mutableStateOf(false) }

    // The selected colours come from ElravexColors, but the unselected border comes from
    // ThemeAccentColors.
    val borderColor = if (favoriteFilterEnabled) ElravexColors.selectedBorder else ThemeAccentColors.unselectedBorder
    val backgroundColor = if (favoriteFilterEnabled) ElravexColors.selectedBackground else ElravexColors.unselectedBackground
    // Applied as the background colour's alpha, so the fill is faint: 20% when enabled and 4%
    // otherwise.
    val backgroundAlpha = if (favoriteFilterEnabled) 0.2f else 0.04f

    // Border and background come before padding, so they cover the whole padded box, while
    // height(24.dp) sizes only the content inside it.
    Row(
        modifier = modifier
            .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
            .background(color = backgroundColor.copy(backgroundAlpha), shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(24.dp)
            .clickable {
                // Each click requests the opposite of the current favorite filter state.
                isFilterSelected = !favoriteFilterEnabled
                // The callback receives the requested selection state
                onClickAssortment(isFilterSelected)
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each child is drawn only when its value is non-null; with both null the bordered, padded
        // box still shows.
        sortIcon?.let {
            ElravexImage(it, null, Modifier.size(24.dp))
        }
        filterCount?.let {
            CircleWithNumber(number = it)
        }
    }
}
