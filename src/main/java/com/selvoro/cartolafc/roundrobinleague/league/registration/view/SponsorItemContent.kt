/*
 * Draws one sponsor tile that fills its parent. The sponsor's logo is loaded from its URL and
 * centered with padding. When the tile is selected, a full-size navy layer with a centered
 * selection icon is drawn on top of the logo.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import sponsors.Sponsor
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.roundrobinleague.R

@Composable
fun SponsorItemContent(sponsor: Sponsor?, isSelected: Boolean) {
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // A null sponsor falls back to an empty name and URL, so the image is still laid out, with
        // no description or source.
        ElravexImageFromUrl(
            contentDescription = sponsor?.name ?: "",
            url = sponsor?.logoUrl ?: "",
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.Center)
        )
        // Placed after the logo in the same Box, so the navy layer covers the logo completely
        // while the tile is selected.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .background(Colors.Navy, RectangleShape)
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_selected_sponsor,
                    contentDescription = "Selecionado",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
