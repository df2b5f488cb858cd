/*
 * Renders one mission card for a MissionState: a full-width header band tinted with the item's
 * primaryColor, then a row pairing an illustration with the mission's text. The header band and
 * the pill-shaped title tag take their colors from the item's primaryColor and secondaryColor,
 * each converted with toULong and passed to Color. Whether the optional title is present also
 * decides how large the description is drawn. The default item is FinishedNotRedeemed.INSTANCE, so
 * the layout can be called with no arguments.
 */
package com.selvoro.cartolafc.dashboard.gamification.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The caller's modifier is applied only to the outer Card. Every inner element starts from a fresh
 * Modifier, so caller padding or sizing never reaches the header or body.
 */
@Composable
fun GamificationLayout(
    modifier: Modifier = Modifier,
    item: MissionState = MissionState.FinishedNotRedeemed.INSTANCE
) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The background comes before the vertical padding in the chain, so the tint also
            // fills the 8.dp padded area above and below the header text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(item.primaryColor.toULong()),
                        shape = RectangleShape
                    )
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(R.drawable.seta_preta_left, null)
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = "MISSÃO ELRAVEX",
                    style = TextStyles.HeadlineLarge,
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.onPrimary
                )
                ElravexImage(R.drawable.seta_preta_right, null)
            }
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The weights 0.6 and 1.4 sum to 2.0, so the image takes 30% of the row width left
                // after the 16.dp spacing and the text column takes 70%.
                ElravexImage(R.drawable.il_gamification_card, null, Modifier.weight(0.6f))
                Column(
                    modifier = Modifier.weight(1.4f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Optional title shown as a rounded, bordered tag
                    item.title?.let {
                        // The modifiers run in order: fill, border, then padding. That puts the
                        // 12.dp by 8.dp padding inside the border, so the text sits within the
                        // pill, and both shapes use the same 20.dp corners.
                        Text(
                            modifier = Modifier
                                .background(
                                    color = Color(item.secondaryColor.toULong()),
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = Color(item.primaryColor.toULong()),
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 8.dp
                                ),
                            text = it,
                            style = TextStyles.HeadlineLarge,
                            fontSize = 12.sp,
                            color = Color(item.primaryColor.toULong())
                        )
                    }
                    // With no title, the description becomes the headline at 18.sp. With a title,
                    // it drops to TitleStyle at 12.sp. In both cases it is cut to three lines with
                    // an ellipsis.
                    Text(
                        text = item.description,
                        style = if (item.title == null) TextStyles.HeadlineLarge else TextStyles.TitleStyle,
                        fontSize = if (item.title == null) 18.sp else 12.sp,
                        color = MaterialTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    // The button label is drawn here as plain text in the primary color, with no
                    // click handling attached in this layout.
                    Text(
                        text = item.buttonLabel,
                        style = TextStyles.HeadlineLarge,
                        fontSize = 12.sp,
                        color = Color(item.primaryColor.toULong())
                    )
                }
            }
        }
    }
}
