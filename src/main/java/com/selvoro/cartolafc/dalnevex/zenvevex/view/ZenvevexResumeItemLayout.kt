/*
 * Draws a 44dp summary row: two dark diagonal panels fill the background, and a row on top holds
 * an optional crest image, a two-line label and a large right-aligned value. The panels and the
 * row share one full-size Box, and later children draw over earlier ones, so the row must stay
 * last. Each panel fills the whole Box and is clipped to a quadrilateral, which places a slanted
 * seam near the middle. A preview shows the layout inside the app theme with no crest.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * When clubCrest is null, no image is emitted and the label gets 8dp start padding. The
 * placeholder id and description are only passed through to the image call.
 */
@Composable
fun SuperCardResumeItemLayout(
    textDescriptionTop: String,
    textDescriptionBottom: String,
    value: String,
    clubCrest: String? = null,
    clubCrestPlaceholderId: Int = R.drawable.ic_shield_30_color,
    clubCrestDescription: String? = null
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .height(44.dp),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
        color = Color.Transparent,
        elevation = 0.dp
    ) {
        Box(Modifier.fillMaxSize()) {
            // Left diagonal panel
            Box(
                Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxSize()
                    .graphicsLayer {
                        // The shape below only clips the background because clip is true; without
                        // it the panel would paint as a full rectangle.
                        clip = true
                        // The offsets are raw pixels, not dp, so the slant does not scale with
                        // density. The top edge ends at width/2 - 20 and the bottom at width/2 +
                        // 80. For example, a 400px width gives a top at 180 and a bottom at 280.
                        shape = GenericShape { size, _ ->
                            moveTo(0f, size.height)
                            lineTo(0f, 0f)
                            lineTo(size.width / 2 - 20, 0f)
                            lineTo(size.width / 2 + 80, size.height)
                            close()
                        }
                    }
                    .background(Color(android.graphics.Color.parseColor("#2D3139")), androidx.compose.ui.graphics.RectangleShape)
            )
            // Right diagonal panel
            Box(
                Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterEnd)
                    .graphicsLayer {
                        clip = true
                        // This edge runs parallel to the left panel's slant, since both shift
                        // 100px from top to bottom. At a 400px width it goes from 220 at the top
                        // to 320 at the bottom. That leaves a 40px transparent strip between the
                        // panels, where whatever lies behind shows through.
                        shape = GenericShape { size, _ ->
                            moveTo(size.width, 0f)
                            lineTo(size.width, size.height)
                            lineTo(size.width / 2 + 120, size.height)
                            lineTo(size.width / 2 + 20, 0f)
                            close()
                        }
                    }
                    .background(Color(android.graphics.Color.parseColor("#22252B")), androidx.compose.ui.graphics.RectangleShape)
            )
            // The row is declared after both panels, so its content is drawn above them.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                // Any non-null value shows the image, even an empty string. The label padding
                // below, however, treats an empty string like null and uses 8dp.
                clubCrest?.let {
                    ElravexImageFromUrl(
                        url = clubCrest,
                        contentDescription = clubCrestDescription,
                        modifier = Modifier
                            .width(15.dp)
                            .height(30.dp),
                        placeholderResId = clubCrestPlaceholderId,
                        contentScale = ContentScale.FillHeight,
                        alignment = Alignment.CenterEnd
                    )
                }
                // The label and the value both take weight(1f, true), so they split the width left
                // after the optional crest equally.
                Text(
                    text = buildAnnotatedString {
                        // The newline puts the top text on its own line. Only the bottom text gets
                        // the body2 span style, layered over the button style.
                        append(
                            textDescriptionTop + "\n"
                        )
                        withStyle(style = MaterialTheme.typography.body2.toSpanStyle()) {
                            append(textDescriptionBottom)
                        }
                    },
                    modifier = Modifier
                        .padding(
                            start = if (clubCrest != null && clubCrest.isNotEmpty())
                                4.dp
                            else
                                8.dp
                        )
                        .weight(1f, true),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = MaterialTheme.typography.button
                )
                // The value is right-aligned with 8dp end padding, so it sits against the right
                // panel's edge.
                Text(
                    text = value,
                    modifier = Modifier
                        .padding(
                            end = 8.dp
                        )
                        .weight(1f, true),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 22.sp,
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

@Preview
@Composable
private fun ZenvevexResumeItemLayoutPreview() {
    // No crest is given, so the preview shows the layout without an image.
    ElravexTheme {
        SuperCardResumeItemLayout(
            textDescriptionTop = "Supercard",
            textDescriptionBottom = "Resumo",
            value = "10"
        )
    }
}
