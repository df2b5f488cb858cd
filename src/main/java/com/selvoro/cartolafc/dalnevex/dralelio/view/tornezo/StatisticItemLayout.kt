/*
 * Draws one statistic as a centered column, with a single-line title above a row that pairs a 20dp
 * icon with the value text, both tinted with the theme accent text color.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.tornezo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

@Composable
fun StatisticItemLayout(
    modifier: Modifier = Modifier,
    iconResId: Int,
    title: String,
    value: String
) {
    // The 16dp padding is chained after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Long titles are cut to one line with an ellipsis, so the title keeps one line of height.
        Text(
            text = title,
            color = ThemeAccentColors.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.button
        )
        // spacedBy puts 4dp only between the icon and the value, not before the icon.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(
                iconResId,
                null,
                modifier = Modifier.size(20.dp)
            )
            // The end padding adds 4dp after the value, which the row's spacing does not cover.
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = value,
                color = ThemeAccentColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        }
    }
}
