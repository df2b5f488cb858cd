/*
 * Draws a clickable promotional card: a left-hand image, then a column with a struck-through old
 * price, the new price, a promo sentence and a filled "ASSINE AGORA" button, plus a teal "39% OFF"
 * badge laid over the card's top-left corner. All texts and prices are fixed strings, not
 * parameters. The outer Box stacks its children in order, so the badge, declared after the Row, is
 * drawn on top of it. Tapping anywhere on the card runs onClick, which defaults to a no-op so
 * callers such as previews can omit it.
 */
package com.selvoro.cartolafc.dashboard.quamera.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun QuameRaItemLayout(onClick: () -> Unit = {}) {
    // The clickable modifier comes after the horizontal padding, so the 16dp side margins fall
    // outside the tappable area.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClick() }
    ) {
        // TopStart alignment puts both the Row and the later badge at the top-left, which makes
        // the badge overlap the image.
        Box(contentAlignment = Alignment.TopStart) {
            // Bottom alignment lines the image's lower edge up with the column's; the image's 16dp
            // top padding keeps it from touching the card top.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                ElravexImage(
                    resourceId = R.drawable.vector_carrousel_quamera,
                    contentDescription = null,
                    modifier = Modifier.padding(top = 16.dp)
                )
                // The Row measures the image first, so fillMaxWidth here only takes the width that
                // is left after it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 16.dp, end = 16.dp, bottom = 14.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the old-price span gets the lavender color and line-through, while "DE
                    // " keeps the base style.
                    Text(buildAnnotatedString {
                        append("DE ")
                        withStyle(style = SpanStyle(color = Colors.Lavender, textDecoration = TextDecoration.LineThrough)) {
                            append("R$ 64,90")
                        }
                    }, fontSize = 18.sp, style = TextStyles.PrimaryStyle, textAlign = TextAlign.Start)
                    Text(
                        "POR R$ 39,90",
                        fontSize = 18.sp,
                        style = TextStyles.PrimaryStyle, textAlign = TextAlign.Start
                    )
                    // The "PRO" span borrows PrimaryStyle's font weight so it stands out inside
                    // TitleStyle text, and a 14sp line height gives the 10sp text room when it
                    // wraps.
                    Text(
                        text = buildAnnotatedString {
                            append("Aproveite a promoção do ")
                            withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                                append("PRO")
                            }
                            append(" no plano anual, corre que é por tempo limitado!")
                        },
                        fontSize = 10.sp,
                        style = TextStyles.TitleStyle,
                        modifier = Modifier.padding(top = 8.dp),
                        lineHeight = 14.sp
                    )
                    // Modifier order matters: the first padding is an outer 14dp gap above the
                    // button, the background then fills the rounded shape, and the second padding
                    // insets the label inside it.
                    Box(
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .background(
                                color = MaterialTheme.colors.primary,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // onPrimary is used so the label contrasts with the primary-colored
                        // background behind it.
                        Text(
                            text = "ASSINE AGORA",
                            fontSize = 12.sp,
                            style = TextStyles.PrimaryStyle,
                            color = MaterialTheme.colors.onPrimary
                        )
                    }
                }; }
            // The 8dp padding is applied before the background, so the teal shape is inset 8dp
            // from the card's corner instead of touching it.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        color = Colors.Teal,
                        shape = RoundedCornerShape(4.dp)
                    ), contentAlignment = Alignment.TopStart
            ) {
                // This padding sits inside the teal background and sets the badge's size around
                // the text.
                Text(
                    "39% OFF",
                    modifier = Modifier.padding(
                        horizontal = 4.dp, vertical = 3.dp
                    ),
                    style = TextStyles.PrimaryStyle,
                    color = Colors.White
                )
            }
        }
    }
}
