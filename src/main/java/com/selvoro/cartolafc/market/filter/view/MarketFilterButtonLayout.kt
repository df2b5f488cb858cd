/*
 * Draws a rounded, bordered filter button as a row holding an optional tinted icon, an optional
 * label and an optional count badge. Border, background, icon and label colours come from
 * isSelected and favoriteFilterEnabled. Clicks flip a toggle kept inside the composable and pass a
 * Boolean to onClickAssortment. Clicks are ignored when enabled is false or favoriteFilterEnabled
 * is true. The badge is drawn by the smaller composable, which puts the count inside a filled
 * circle.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Shows the number in a 20dp circle filled with the primary colour, using surface-coloured 14sp
 * text; the circle stays 20dp whatever the number of digits.
 */
@Composable
fun CircleWithNumber(number: Int) {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(ElravexColors.primary, shape = CircleShape)
            .wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.TopStart
    ) {
        // Align.Center here takes precedence over the Box's TopStart contentAlignment, so the
        // digits sit centred in the circle.
        Text(
            text = number.toString(),
            modifier = Modifier
                .align(Alignment.Center),
            style = ElravexTypography.body.copy(
                color = ElravexColors.surface,
                fontSize = 14.sp
            )
        )
    }
}

@Composable
fun MarketFilterButtonLayout(
    modifier: Modifier = Modifier,
    onClickAssortment: (Boolean) -> Unit = {},
    sortLabel: String? = null,
    sortIcon: Int? = null,
    filterCount: Int? = null,
    favoriteFilterEnabled: Boolean = false,
    isSelected: Boolean = false,
    enabled: Boolean = true,
) {
    // This toggle is separate from the isSelected parameter and is not reset when that parameter
    // changes; it lasts only while this call stays in the composition.
    var isFilterSelected by remember { mutableStateOf(false) }
    // Selection takes priority over favorite: with both true, the border is primary; with only
    // favoriteFilterEnabled true, it is secondary.
    val borderColor = when {
        isSelected -> ElravexColors.primary
        favoriteFilterEnabled -> ElravexColors.secondary
        else -> ThemeAccentColors.classic
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color =
                    if (isSelected) {
                        // The selected background is the selection colour at 20% alpha; otherwise
                        // it is the surface colour at 4% alpha.
                        ElravexColors.surfaceSelected.copy(alpha = 0.2f)
                    } else {
                        ElravexColors.surface.copy(
                            alpha = 0.04f
                        )
                    },
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(24.dp)
            .clickable(enabled = enabled && !favoriteFilterEnabled) {
                // Starting from false, the first click sets the toggle to true and sends false;
                // the second click sets it to false and sends true.
                isFilterSelected = !isFilterSelected
                // The callback receives the inverse of the toggled state.
                onClickAssortment(!isFilterSelected)
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No icon is drawn when sortIcon is null; when favorite is on, the icon is tinted
        // secondary, as the label is.
        sortIcon?.let { icon ->
            ElravexImage(
                icon, null, modifier = Modifier.size(24.dp), colorFilter = if (favoriteFilterEnabled) {
                    ColorFilter.tint(ElravexColors.secondary)
                } else {
                    ColorFilter.tint(ElravexColors.surface)
                }
            )
        }

        sortLabel?.let {
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = it,
                fontSize = 24.sp,
                style = ElravexTypography.body,
                color = if (favoriteFilterEnabled) {
                    ElravexColors.secondary
                } else {
                    ElravexColors.surface
                },
            )
        }
        // The badge appears for any non-null count, zero included.
        filterCount?.let { count ->
            CircleWithNumber(count)
        }
    }
}
