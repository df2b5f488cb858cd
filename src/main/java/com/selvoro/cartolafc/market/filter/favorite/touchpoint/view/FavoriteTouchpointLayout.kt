/*
 * Renders a favorite touchpoint as one horizontal card, with the title and message stacked on the
 * left and the button label on the right. All three strings come from the passed
 * FavoriteTouchpoint, and each is held to one ellipsized line at 12sp. A preview shows the default
 * item inside ElravexTheme.
 */
package com.selvoro.cartolafc.market.filter.favorite.touchpoint.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The caller's modifier goes only to the outer Surface. The inner Row builds its padding and
 * spacing from a fresh Modifier.
 */
@Composable
fun FavoriteTouchPointLayout(
    modifier: Modifier = Modifier,
    item: FavoriteTouchpoint = FavoriteTouchpoint.FreeFavoriteTouchpoint(10,20)
) {

    Surface(
        modifier = modifier,
    ) {

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f gives this column all the width left after the button label is measured.
            // Long titles or messages are then cut with an ellipsis instead of pushing the label
            // off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The explicit fontSize overrides any size the typography style sets, so both
                // lines stay at 12sp.
                Text(
                    text = item.title,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.titleStyle
                )

                Text(
                    text = item.message,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.valueStyle
                )
            }

            // The primary color sets the label apart from the onSurface text beside it.
            Text(
                text = item.buttonLabel,
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ElravexTypography.titleStyle
            )

        }
    }
}

@Preview
@Composable
fun PointsToValueTouchPointLayoutPreview() {
    ElravexTheme {
        FavoriteTouchPointLayout()
    }
}
