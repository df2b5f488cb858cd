/*
 * Draws the back face of a flippable promotional card for free users: a fixed-size, translucent
 * white rounded card, mirrored about its vertical axis, with a centered headline above a button.
 * Tapping the card body calls clickCardRotation, while the button calls onClickKnowMore. Both
 * callbacks default to no-ops.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexButton

@Composable
fun ZenveVexFreeUserBackLayoutCard(
    modifier: Modifier = Modifier,
    onClickKnowMore: () -> Unit = {},
    clickCardRotation: () -> Unit = {}
) {

    val cardWidth = 300.dp
    // Width over height, so 300 dp wide gives about 300 / 0.6984 ≈ 429.6 dp tall.
    val cardAspectRatio = 0.6984f

    // The outer box uses the same size as the card, so the slot it reserves matches the card
    // exactly.
    Box(
        modifier = modifier
            .width(cardWidth)
            .aspectRatio(cardAspectRatio),
        contentAlignment = Alignment.TopStart
    ) {

        Card(
            modifier = Modifier
                .width(cardWidth)
                .aspectRatio(cardAspectRatio)
                // Shown as the back face of the card
                .graphicsLayer {
                    // The content is drawn mirrored, so it reads correctly only when an enclosing
                    // rotation adds another half turn.
                    rotationY = 180f
                }
                .clickable(onClick = clickCardRotation),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = Color.White.copy(alpha = 0.93f)
        ) {

            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The column leaves 280 dp after its 10 dp side padding, and 60 dp on each side
                // cuts the headline to 160 dp, forcing it to wrap.
                Text(
                    text = "SEJA CARTOLEIRO PRO EM 2025",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 60.dp, end = 60.dp, bottom = 16.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )

                // 280 dp minus 50 dp on each side gives a 180 dp wide button.
                ElravexButton(
                    text = "SAIBA MAIS",
                    onClick = onClickKnowMore,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 50.dp)
                )

            }
        }
    }
}

@Preview
@Composable
fun ZenvevexFreeUserBackLayoutCardPreview() {
    // Renders with the default no-op callbacks, so taps do nothing in the preview.
    ElravexTheme {
        ZenveVexFreeUserBackLayoutCard()
    }
}
