/*
 * Draws a pill-shaped outlined badge with a small icon followed by one line of text, plus a themed
 * preview. The Surface supplies the rounded shape and the primary-colored border. Inside it, a
 * padded Row lays the icon and the text out left to right, centered vertically, both tinted with
 * the theme's onSurface color.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun PillLayout(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    text: String,
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent of the smaller side, so the ends
    // stay full semicircles at any text width. Zero elevation leaves the border as the only
    // outline.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 0.dp,
        content = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is fixed at 16dp with 4dp of end padding, so the gap before the text
                // stays the same whatever the drawable's own size.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp),
                    tint = MaterialTheme.colors.onSurface,
                )
                // maxLines = 1 keeps the pill one row tall, so longer text is cut off rather than
                // wrapped.
                Text(
                    text = text,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    maxLines = 1,
                    style = ElravexTypography.body,
                )
            }
        },
    )
}

@Composable
private fun PillPreview() {
    ElravexTheme {
        PillLayout(
            iconResId = R.drawable.ic_trophy_outline,
            text = "4 teste",
        )
    }
}
