/*
 * Draws the maintenance form of the team card: a rounded surface with a gradient border around a
 * Box that stacks a cropped image, a fixed heading banner, and a gradient column holding the
 * item's message and a divider. Box children draw in the order they are declared, so the image
 * sits beneath the heading and the column is drawn over both. The only item data shown is iconRes
 * for the image and message for the large text.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.view.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dalnevex.teamcard.view.ClickListener
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import model.MaintenanceItem

@Composable
fun TeamCardMaintenanceLayout(
    modifier: Modifier = Modifier,
    item: MaintenanceItem,
    clickListener: ClickListener? = null
) {
    // The 1.dp border fades vertically from ThemeAccentColors.accent to ElravexColors.accentEnd,
    // and the corners are rounded at 16.dp.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            1.dp,
            brush = Brush.verticalGradient(
                colors = listOf(
                    ThemeAccentColors.accent,
                    ElravexColors.accentEnd
                )
            ),
        )
    ) {
        // Children using matchParentSize do not count toward the Box's size, so the heading and
        // the column set the card height and the image is stretched to that size afterwards.
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            // Background image sized to the card content
            Image(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center)
                    .padding(top = 15.dp),
                contentScale = ContentScale.Crop
            )
            // This text is fixed and not taken from the item. It has no align modifier, so it sits
            // at the Box's default top-start corner, spans the full width through fillMaxWidth,
            // and is drawn over the image.
            Text(
                text = "MERCADO EM MANUTENÇÃO",
                textAlign = TextAlign.Center,
                style = ElravexTypography.title.copy(
                    color = ThemeAccentColors.onAccent,
                    fontSize = 20.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                ElravexColors.surfaceStart,
                                ElravexColors.surfaceEnd
                            )
                        )
                    )
                    .padding(horizontal = 24.dp)
            )
            // The background comes before the padding modifiers, so the gradient also fills the
            // padded area. The two padding calls add up to 24.dp on each side, 57.dp on top and
            // 24.dp at the bottom. Because it is centred and drawn last, this column covers
            // whatever part of the heading and image it overlaps.
            Column(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                ThemeAccentColors.accent,
                                ElravexColors.overlay.copy(alpha = 0.9f)
                            )
                        )
                    )
                    .align(Alignment.Center)
                    .padding(horizontal = 24.dp)
                    .padding(top = 57.dp, bottom = 24.dp)
            ) {
                // fillMaxWidth here means the column width minus the 24.dp of side padding on each
                // side.
                Text(
                    text = item.message,
                    style = ElravexTypography.title.copy(
                        color = ThemeAccentColors.onAccent,
                        fontSize = 40.sp
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
                // The padding is applied before the background, so the gradient is drawn only
                // inside it, with 24.dp of clear space above and below. The gradient goes from 10%
                // alpha at both ends to the full borderColor in the middle.
                Divider(
                    Modifier
                        .padding(vertical = 24.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    ElravexColors.borderColor.copy(alpha = 0.1f),
                                    ElravexColors.borderColor,
                                    ElravexColors.borderColor.copy(alpha = 0.1f)
                                )
                            )
                        )
                )
            }
        }
    }
}

/**
 * Calling MaintenanceItem() with no arguments needs every constructor parameter to have a default
 * value.
 */
@Preview
@Composable
private fun TeamCardMaintenancePreview(
    item: MaintenanceItem = MaintenanceItem()
) {
    ElravexTheme {
        TeamCardMaintenanceLayout(item = item)
    }
}
