/*
 * Renders one settings entry as a full-width rounded card with a fixed-size image followed by a
 * title, and runs the given action when the row is tapped. A private preview shows the card with
 * sample text and a bundled drawable.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.roundrobinleague.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * onClick defaults to a no-op, so a card built without a handler still responds to taps but does
 * nothing.
 */
@Composable
fun RoundRobinLeagueItemSettingsCardsLayout(
    title: String,
    @DrawableRes imageRes: Int,
    imageDescription: String,
    onClick: () -> Unit = {},
) {
    // The horizontal padding sits outside the card, so it insets the card from the screen edges
    // rather than spacing its content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            ),
        shape = RoundedCornerShape(8.dp),
    ) {
        // clickable is applied before padding, so taps anywhere in the padded row, including its
        // 8.dp margin, trigger onClick.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(8.dp)
        ) {
            ElravexImage(
                modifier = Modifier
                    .size(size = 60.dp),
                resourceId = imageRes,
                contentDescription = imageDescription,
            )
            // Centering vertically keeps the title aligned with the middle of the 60.dp image.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
                text = title,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    RoundRobinLeagueItemSettingsCardsLayout(
        title = "Gerenciar participantes",
        imageRes = R.drawable.img_match_draw,
        imageDescription = "Ilustração de um trio com os braços cruzados",
    )
}
