/*
 * Draws a season summary as a column of small cards, each showing a label and a value over two
 * slanted coloured bands. ResumeItemLayout stacks three layers in one Box: the green band, then
 * the red band, then a row of two texts. Later layers paint over earlier ones.
 * TestSeasonResumeLayout feeds it four fixed label and value pairs, and the preview shows that
 * column inside AppTheme.
 */
package com.selvoro.cartolafc.dalnevex.seasonresume.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.AppTheme

/**
 * Each card is a fixed 64 dp square, so the label and value must fit inside it. The cyan
 * background shows only where neither band covers it.
 */
@Composable
fun ResumeItemLayout(
    text: AnnotatedString,
    value: String
) {
    // An Int passed to RoundedCornerShape is a percentage of the size, so the corners round by 16
    // percent, about 10 dp here.
    Card(
        modifier = Modifier.size(64.dp),
        shape = RoundedCornerShape(16),
        backgroundColor = Color.Cyan,
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Left band, its right edge slanted
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxSize()
                    .graphicsLayer {
                        this.clip = true
                        // Path coordinates are in layer pixels, so the fixed 80 and 40 offsets do
                        // not scale with density. At a width of 192 px, the top edge ends at x 16
                        // and the bottom edge at x 136.
                        this.shape = GenericShape { size, _ ->
                            moveTo(0f, size.height)
                            lineTo(0f, 0f)
                            lineTo(size.width / 2 - 80, 0f)
                            lineTo(size.width / 2 + 40, size.height)
                            close()
                        }
                    }
                    .background(Color.Green, RectangleShape)
            ) {}
            // Right band, its left edge slanted
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterEnd)
                    .graphicsLayer {
                        this.clip = true
                        // Mirrors the left band; at 192 px it starts at x 56 on top and x 176 at
                        // the bottom. Both edges sit 40 px right of the green band's edge at any
                        // width, leaving a slanted cyan strip.
                        this.shape = GenericShape { size, _ ->
                            moveTo(size.width, 0f)
                            lineTo(size.width, size.height)
                            lineTo(size.width / 2 + 80, size.height)
                            lineTo(size.width / 2 - 40, 0f)
                            close()
                        }
                    }
                    .background(Color.Red, RectangleShape)
            ) {}
            // Drawn last, so both texts sit above the bands.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts take weight 1 with fill and split the row width equally. The padding
                // falls inside each weighted slot.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1F, true)
                )
                // End alignment pins the value to the right edge of its half.
                Text(
                    text = value,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1F, true),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
fun TestSeasonResumeLayout(
    modifier: Modifier = Modifier
) {
    // Items are 16 dp apart and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ResumeItemLayout(
            text = buildAnnotatedString {
                // The newline forces a two-line label.
                append("Total de pontos\nna temporada")
            },
            value = "3.263,74"
        )
        ResumeItemLayout(
            text = buildAnnotatedString {
                append("Patrimônio total\ndo seu time")
            },
            value = "C$ 129,28"
        )
        ResumeItemLayout(
            text = buildAnnotatedString {
                append("Média e pontos\npor rodada")
            },
            value = "85.80"
        )
        ResumeItemLayout(
            text = buildAnnotatedString {
                append("Maior pontuação\nem rodada única")
            },
            value = "129.70"
        )
    }
}

@Preview
@Composable
private fun SeasonResumePreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            TestSeasonResumeLayout()
        }
    }
}
