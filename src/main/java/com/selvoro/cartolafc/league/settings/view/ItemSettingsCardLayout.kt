/*
 * Shows one tappable settings entry as a full-width card with rounded corners: a 60 dp image on
 * the left and the title vertically centred beside it. Taps are forwarded to the caller's onClick,
 * and a private preview renders a sample entry.
 */
package com.selvoro.cartolafc.league.settings.view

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
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * imageRes must be a drawable resource id. onClick defaults to a no-op, so the card can be shown
 * without handling taps.
 */
@Composable
fun ItemSettingsCardsLayout(
    title: String, @DrawableRes imageRes: Int,
    imageDescription: String, onClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        // Clickable is applied before padding, so the 8 dp padding lies inside the touch area and
        // the whole card face responds to taps, not just the content.
        Row(modifier = Modifier
            .clickable { onClick() }
            .padding(8.dp)) {
            ElravexImage(
                resourceId = imageRes,
                contentDescription = imageDescription,
                modifier = Modifier.size(60.dp)
            )
            // The title takes the theme's onSurface colour so it contrasts with the card surface.
            // The explicit 16 sp fontSize takes precedence over the size in TextStyles.BodyLarge.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically),
                text = title,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TextStyles.BodyLarge,
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // onClick is left at its default, since the preview needs no tap handling.
    ItemSettingsCardsLayout(
        title = "Gerenciar participantes",
        // compiled drawable resource id
        imageRes = R.drawable.ic_item_settings_manage_participants,
        imageDescription = "Ilustração de um trio com os braços cruzados"
    )
}
