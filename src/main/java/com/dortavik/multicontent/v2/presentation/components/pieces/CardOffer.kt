/*
 * Renders a product offer as a card: a 128dp image with a gradient placeholder, a bold title, an
 * optional description, then one bullet row per bullet and one link button per link, in list
 * order. The tenant is handed to each BulletText and LinkButton, and a button press reports that
 * link's url through onLinkClicked. The card keeps no state of its own, so the same offer data
 * always draws the same layout. A preview composes it with sample data for each supplied tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import model.CardOfferData
import model.CardOfferLink

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.presentation.components.button.LinkButton
import com.dortavik.multicontent.v2.presentation.components.text.BulletText

/**
 * Defaults give tenant G1 and a no-op click handler, so only offer is required.
 */
@Composable
fun CardOffer(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    offer: CardOfferData,
    onLinkClicked: (url: String) -> Unit = {}
) {
    // The 24dp padding is appended after the caller's modifier, so it becomes space around the
    // card inside any size the caller sets; the Column adds another 24dp inside the card.
    Card(
        modifier = modifier.padding(24.dp)
    ) {
        // Children stack top to bottom and align to the start edge.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gradient placeholder shown while the image loads
            AsyncImage(
                model = offer.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(128.dp)
                    .clip(RectangleShape),
                placeholder = BrushPainter(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFFFFFF),
                            Color(0xFFDDDDDD)
                        )
                    )
                )
            )

            // The title is always drawn, even when empty.
            Text(
                text = offer.title,
                modifier = Modifier.padding(vertical = 4.dp),
                style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
            )

            // An empty description is skipped entirely, so its 16dp vertical gap disappears too.
            if (offer.description.isNotEmpty()) {
                Text(
                    text = offer.description,
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = TextStyle(fontSize = 18.sp)
                )
            }
            // Iterates by index over bullets; an empty list draws no rows, and duplicates each get
            // their own row.
            repeat(offer.bullets.size) { index ->
                val bullet = offer.bullets[index]

                BulletText(
                    modifier = Modifier.padding(vertical = 4.dp),
                    tenant = tenant,
                    text = bullet
                )
            }

            // Each button's lambda captures its own link, so with two links the second button
            // reports the second link's url even when both show the same text.
            repeat(offer.linkButton.size) { index ->
                val link = offer.linkButton[index]

                LinkButton(
                    tenant = tenant,
                    onClick = { onLinkClicked(link.url) },
                    buttonText = link.text
                )
            }
        }
    }
}

/**
 * Renders once for each tenant that TenantParameterProvider supplies.
 */
@Preview
@Composable
private fun CardOfferPreview(
    @PreviewParameter(TenantParameterProvider::class) tenant: Tenant
) {
    // Two bullets and two links make both loops draw more than one item.
    val offer = CardOfferData(
        title = "Black+Decker AVT12",
        description = "Eficiente para aspirar do ch\u00e3o ao sof\u00e1, tanto na vers\u00e3o completa, como na port\u00e1til.",
        bullets = listOf(
            "Vem embalado",
            "Testado e aprovado"
        ),
        linkButton = listOf(
            CardOfferLink(
                text = "Conhe\u00e7a o produto",
                url = ""
            ),
            CardOfferLink(
                text = "Conhe\u00e7a o produto",
                url = ""
            )
        )
    )

    // Clicks do nothing in the preview.
    CardOffer(
        tenant = tenant,
        offer = offer,
        onLinkClicked = {}
    )
}
