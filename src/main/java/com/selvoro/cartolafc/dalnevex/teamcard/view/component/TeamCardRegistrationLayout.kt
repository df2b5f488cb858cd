/*
 * Draws a registration card for a RegistrationItem: a rounded surface with a gradient border holds
 * a cropped background image, a fixed welcome banner, and a centered panel with the item's title,
 * subtitle, a divider and a button. Box children stack in order, so the image is painted first and
 * the banner and panel sit on top of it. A button tap calls the optional ClickListener.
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dalnevex.teamcard.view.ClickListener
import com.selvoro.cartolafc.ui.theme.Button
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import model.RegistrationItem

@Composable
fun TeamCardRegistrationLayout(
    modifier: Modifier = Modifier,
    item: RegistrationItem,
    clickListener: ClickListener? = null
) {
    // Border gradient runs left to right from the accent color to the list divider color along the
    // 1dp outline.
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            ThemeAccentColors.accent,
            ElravexColors.listDivider
        )
    )

    // fillMaxWidth is chained onto the caller's modifier, so the card always takes full width even
    // when a modifier is passed.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            1.dp,
            brush = gradient
        )
    ) {
        // The Box's size comes from the banner and the panel, because the image uses
        // matchParentSize and so does not take part in sizing the Box.
        Box(Modifier.wrapContentSize()) {
            // The image fills the Box behind the other children. padding(top = 15.dp) comes after
            // drawWithCache, so the shade spans the full area while the image itself starts 15dp
            // lower.
            Image(
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center)
                    .drawWithCache {
                        // Gradient overlay multiplied over the image, spanning from the bottom edge to an eighth of the height
                        val shade = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.7f)
                            ),
                            startY = size.height,
                            endY = size.height / 8
                        )
                        // The image is drawn first and the shade is multiplied over it; in the
                        // reverse order the image would cover the shade. With a height of 800px,
                        // the shade is transparent at y=800 and 70% black at y=100, and it stays
                        // at 70% black from there up to the top.
                        onDrawWithContent {
                            drawContent()
                            drawRect(shade, blendMode = BlendMode.Multiply)
                        }
                    }
                    .padding(top = 15.dp),
                painter = painterResource(id = item.image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // With the Box's default top-start alignment, this banner is placed at the top edge
            // over the image. Its background is drawn before the horizontal padding, so the
            // gradient reaches both sides.
            Text(
                text = "BEM-VINDO AO ELRAVEX!",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                ElravexColors.backgroundRectangleBrushColor,
                                ElravexColors.backgroundRectangleBrushEndColor
                            )
                        )
                    )
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = ElravexTypography.display.copy(
                    color = ThemeAccentColors.white,
                    fontSize = 20.sp
                )
            )

            // The panel is centered in the Box. Its background comes before both paddings, so the
            // gradient also covers the 24dp sides, the 57dp top and the 24dp bottom.
            Column(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                ThemeAccentColors.accent,
                                ElravexColors.cardBackground.copy(alpha = 0.9f)
                            )
                        )
                    )
                    .align(Alignment.Center)
                    .padding(horizontal = 24.dp)
                    .padding(
                        top = 57.dp,
                        bottom = 24.dp
                    )
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.title,
                    style = ElravexTypography.display.copy(
                        color = ThemeAccentColors.white,
                        fontSize = 40.sp
                    )
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.subtitle,
                    style = ElravexTypography.body.copy(
                        color = ThemeAccentColors.white
                    )
                )

                // The padding comes before the background, so the faded row-colored gradient lies
                // only inside the 24dp vertical margins.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    ElravexColors.teamPickerItemRow.copy(alpha = 0.1f),
                                    ElravexColors.teamPickerItemRow,
                                    ElravexColors.teamPickerItemRow.copy(alpha = 0.1f)
                                )
                            )
                        )
                )

                // When no clickListener is given, a tap does nothing.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp)),
                    text = item.buttonText,
                    onClick = {
                        clickListener?.onClick()
                    },
                    textStyle = ElravexTypography.button
                )
            }
        }
    }
}
