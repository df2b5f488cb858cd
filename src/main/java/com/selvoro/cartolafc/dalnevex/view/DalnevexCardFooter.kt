/*
 * Draws a card footer: a full-width strip in the given colour, then a row holding an icon badge, a
 * description and an action text. The one color argument tints both the strip and the badge, so
 * the two always match, while the description and the action's background take their colours from
 * the current MaterialTheme. A preview shows the footer inside ElravexTheme with sample content.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.dalnevex.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun DalnevexCardFooter(
    @DrawableRes iconResourceId: Int,
    iconContentDescription: String,
    description: String,
    actionText: String,
    color: Color,
) {
    Column {
        // The second positional argument is the divider colour, the same value that fills the icon
        // badge below.
        Divider(
            Modifier
                .height(4.dp)
                .fillMaxWidth(), color
        )
        Row(
            modifier = Modifier
                .padding(12.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Square badge in the footer colour holding the icon
            Surface(
                modifier = Modifier
                    .height(32.dp)
                    .width(32.dp),
                color = color
            ) {
                // The content description is passed through so screen readers can name the icon.
                ElravexImage(iconResourceId, iconContentDescription)
            }
            // weight(1f) gives the description all width left after the badge, the action and the
            // 10dp gaps, so long text wraps instead of pushing the action off the row.
            Text(
                description,
                modifier = Modifier.weight(1f),
                style = TextStyles.descriptionStyle,
                fontSize = 14.sp,
                lineHeight = 16.8.sp,
                color = MaterialTheme.colors.onSurface,
            )
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = MaterialTheme.colors.primary
            ) {
                // The padding is 8dp at the sides and 8.5dp above and below, and wrapContentHeight
                // keeps the text vertically centred if the row makes this surface taller.
                Text(
                    actionText,
                    style = TextStyles.actionStyle,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    modifier = Modifier
                        .padding(8.dp, 8.5.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                )
            }
        }
    }
}

@Preview
@Composable
fun DefaultDalnevexCardFooterPreview() {
    // The theme wrapper lets the MaterialTheme colours used above take the app's palette in the
    // preview.
    ElravexTheme {
        DalnevexCardFooter(
            R.drawable.ic_clock_gradient,
            "Icon de relógio",
            "Aguarde o bloqueio do mercado ser revisto.",
            "CONFIRMAR",
            color = Color(0xFF134F35)
        )
    }
}
