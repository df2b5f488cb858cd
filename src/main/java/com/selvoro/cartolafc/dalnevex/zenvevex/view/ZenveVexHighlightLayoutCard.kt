/*
 * Draws the two faces of a highlights card in Compose. The front face shows the team crest, team
 * name and owner name over a background image, with a "VER MEU CARD" prompt. The back face lists
 * the team's totals and best marks. Both faces are 300 dp wide, take their height from an aspect
 * ratio, and call clickCardRotation when tapped, so a caller can switch between them. The back
 * face is drawn turned by 180 degrees around the Y axis, so on its own it appears mirrored and
 * reads correctly only when a parent also turns it. The front face reads from a
 * SuperCardDalnevexViewModel, while the back face takes a SupercardMyHighlights plus a separate
 * crest URL.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.SupercardMyHighlights
import com.selvoro.cartolafc.ui.theme.ElravexFCTheme
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Front face. When no view model is passed, the default is built from an empty list on each call;
 * the preview at the end of the file relies on this.
 */
@Composable
fun ZenveVexHighlightFrontLayoutCard(
    modifier: Modifier = Modifier,
    superCardMyHighlightsViewModel: SuperCardDalnevexViewModel = SuperCardDalnevexViewModel(emptyList()),
    clickCardRotation: () -> Unit = {},
) {
    // Height comes from the ratio: 300 / 0.6567 ≈ 456.8 dp. The clickable covers the whole box, so
    // a tap anywhere on the front asks for rotation.
    Box(
        modifier = modifier
            .width(300.dp)
            .aspectRatio(0.6567f)
            .clickable { clickCardRotation() }
    ) {
        // Drawn first so it sits beneath the Column that follows, filling the whole box.
        ElravexImage(
            resourceId = R.drawable.bg_my_highlight_teams,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(alignment = Alignment.Center)
        )
        // Anchored to BottomCenter with wrapped height, so the crest row and the prompt sit at the
        // bottom and extra lines push the content upward.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(alignment = Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null crest URL is passed on as an empty string.
                ElravexImageFromUrl(
                    url = superCardMyHighlightsViewModel.teamCrestUrl ?: "",
                    contentDescription = null,
                    circleTransform = true,
                    placeholderResId = R.drawable.team_default_logo
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    // Each name line is left out when its value is null rather than shown blank;
                    // if both are null, the crest stands alone in the row.
                    superCardMyHighlightsViewModel.teamName?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = MaterialTheme.colors.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.button
                        )
                    }

                    superCardMyHighlightsViewModel.ownerName?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }

            // Centers the symbol and the label as a pair across the full width.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted white to match the label beside it.
                ElravexImage(
                    resourceId = R.drawable.ic_elravex_new_simbol,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color.White)
                )

                // The explicit fontSize of 20 sp overrides any size set in
                // ElravexTypography.buttonLabel, because Text's own parameters take precedence
                // over its style.
                Text(
                    text = "VER MEU CARD",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.buttonLabel
                )
            }
        }
    }
}

/**
 * Back face. The default SupercardMyHighlights is sample data passed by position. The crest URL
 * comes in separately through teamCrest rather than from that object.
 */
@Composable
fun ZenvevexHighlightBackLayoutCard(
    modifier: Modifier = Modifier,
    supercardMyHighlights: SupercardMyHighlights = SupercardMyHighlights(
        "Windhelm FC",
        "Camila",
        "2780.30",
        "C$ 140.20",
        "140.80",
        "",
        "+7.13",
        "",
        "Diamante",
        ""
    ),
    teamCrest: String? = "",
    onClickShare: () -> Unit = {},
    clickCardRotation: () -> Unit = {}
) {
    // Height here is 300 / 0.6984 ≈ 429.6 dp, so the back is about 27 dp shorter than the front at
    // the same width.
    Box(
        modifier = modifier
            .width(300.dp)
            .aspectRatio(0.6984f)
            // Back face of the card, turned around the Y axis
            .graphicsLayer {
                // Turning by 180 degrees around the vertical axis mirrors the face left to right.
                rotationY = 180f
            }
            .clickable {
                // A tap anywhere on the back that no inner clickable handles asks for rotation.
                clickCardRotation()
            }
    ) {
        // FillBounds stretches the background to the exact box size whatever the image's own
        // proportions, so it always matches the 0.6984 ratio.
        ElravexImage(
            resourceId = R.drawable.bg_my_highlights_back_feed,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(alignment = Alignment.Center),
            contentScale = ContentScale.FillBounds,
        )
        // Children stack from the top and are centered horizontally.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 50 dp header. The title's weight of 1f takes the leftover width, which pushes
            // the share and symbol images to the right end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_elravex_fc,
                    contentDescription = "Elravex",
                    modifier = Modifier
                        .padding(top = 2.dp, end = 4.dp)
                        .size(20.dp)
                )
                Text(
                    text = "MEUS DESTAQUES",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h6
                )

                // This image has its own clickable, so a tap here goes to onClickShare instead of
                // the card-wide rotation handler.
                ElravexImage(
                    resourceId = R.drawable.bg_container_button_share,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable { onClickShare() }
                )

                // Tapping the symbol rotates the card, the same as tapping the rest of the face.
                ElravexImage(
                    resourceId = R.drawable.ic_elravex_new_simbol,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable {
                            clickCardRotation()
                        }
                )
            }

            // Crest is fixed at 48 dp; a null teamCrest is passed on as an empty string.
            ElravexImageFromUrl(
                url = teamCrest ?: "",
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholderResId = R.drawable.ic_placeholder_crest
            )

            // Full width with centered text, so long team names wrap under the crest.
            Text(
                text = supercardMyHighlights.teamName,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )

            // The totals are passed through as the strings stored in SupercardMyHighlights;
            // nothing here formats them.
            BackCardHeader(
                labelLeft = "Pontuação total",
                contentLeft = supercardMyHighlights.totalPoints,
                labelRight = "Patrimônio total",
                contentRight = supercardMyHighlights.totalPatrimony
            )

            // Each resume item splits its label into a top word and a bottom word next to the
            // value.
            SuperCardResumeItemLayout(
                textDescriptionTop = "Melhor",
                textDescriptionBottom = "pontuação",
                value = supercardMyHighlights.bestScore,
            )

            SuperCardResumeItemLayout(
                textDescriptionTop = "Melhor",
                textDescriptionBottom = "valorização",
                value = supercardMyHighlights.bestValorization,
            )
            // Uppercased for display only; for example, the preview's "Diamante" is shown as
            // "DIAMANTE".
            SuperCardResumeItemLayout(
                textDescriptionTop = "Melhor",
                textDescriptionBottom = "nível mensal",
                value = supercardMyHighlights.monthlyLevel.uppercase(),
            )
        }
    }
}

/**
 * Previews the back face with its sample data inside the app theme. The 180 degree turn applies
 * here too, so the preview shows it mirrored.
 */
@Composable
@Preview(showBackground = true)
fun ZenvevexHighlightBackLayoutCardPreview() {
    ElravexFCTheme {
        ZenvevexHighlightBackLayoutCard()
    }
}

/**
 * Previews the front face with the empty-list view model, so it shows only the crest and no team
 * or owner names.
 */
@Composable
@Preview(showBackground = true)
fun ZenvevexHighlightFrontLayoutCardPreview() {
    ElravexFCTheme {
        ZenveVexHighlightFrontLayoutCard()
    }
}
