/*
 * Draws the two faces of a flippable "top athletes" card in Compose. The front shows one athlete's
 * photo, title and subtitle over a background image, with a call-to-action strip below. The back
 * shows a featured player, a two-part header and three summary rows. Both faces are 300 dp wide
 * with the same 0.6984 aspect ratio, so they take the same card area. Neither face keeps flip
 * state: a tap only calls clickCardRotation, and the caller decides which face to show. The back
 * face has a 180-degree Y rotation, so on its own, as in its preview, its content appears mirrored
 * left to right.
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
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.zenvevex.view.BestCaptainCard
import com.selvoro.cartolafc.zenvevex.view.MostStartedCard
import com.selvoro.cartolafc.zenvevex.view.MostValuedCard
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards
import com.selvoro.cartolafc.zenvevex.view.SupercardAthlete
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Front face: it reads imageDescription, title and subtitle from the view model. The default view
 * model is built from an empty list, and the preview relies on that default.
 */
@Composable
fun ZenveVexTopAthletesFrontLayoutCard(
    modifier: Modifier = Modifier,
    superCardMyTopAthletesViewModel: SuperCardDalnevexViewModel = SuperCardDalnevexViewModel(emptyList()),
    clickCardRotation: () -> Unit = {}
) {
    // Padding comes before width, so the 27 dp gap sits outside the card and is not part of the
    // clickable area. The card is 300 dp wide and about 429.6 dp tall (300 / 0.6984), so the whole
    // box is about 456.6 dp tall.
    Box(
        modifier = modifier
            .padding(top = 27.dp)
            .width(300.dp)
            .aspectRatio(0.6984f)
            .clickable { clickCardRotation() }
    ) {
        // Drawn first, so every later child in the Box paints over this background.
        ElravexImage(
            resourceId = R.drawable.div_card_path_bg,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center)
        )

        // Wraps its own height and aligns to BottomCenter, so the athlete row and strip sit at the
        // bottom of the card, not the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // imageDescription is used as the URL. A null value is passed as an empty string
                // instead of skipping the image, so this slot is always laid out.
                ElravexImageFromUrl(
                    url = superCardMyTopAthletesViewModel.imageDescription.orEmpty(),
                    contentDescription = null,
                    circleTransform = true,
                    placeholderResId = R.drawable.div_photo_player_picture
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp)
                ) {
                    // Title and subtitle are drawn only when not null. If both are null the column
                    // is empty, but the photo still shows.
                    superCardMyTopAthletesViewModel.title?.let { title ->
                        Text(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = title,
                            style = MaterialTheme.typography.button,
                            color = MaterialTheme.colors.primary,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    superCardMyTopAthletesViewModel.subtitle?.let { subtitle ->
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.button,
                            color = MaterialTheme.colors.primary
                        )
                    }
                }
            }

            // This light gray strip has no click handler of its own. A tap on it reaches the Box's
            // clickable and rotates the card like any other tap.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.LightGray),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    resourceId = R.drawable.div_util_arrow_right,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color.Black)
                )

                // The label is fixed text, and the explicit 20.sp overrides the font size from
                // ElravexTypography.button.
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    text = "VER MEU CARD",
                    style = ElravexTypography.button,
                    color = Color.Black,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Back face: all content comes from CardsData. The default holds sample values used by the
 * preview. onClickShare fires only from the share icon. clickCardRotation fires from both the card
 * and the arrow icon.
 */
@Composable
fun ZenvevexTopAthletesBackLayoutCard(
    modifier: Modifier = Modifier,
    supercardMyTopAthletes: MyTopAthletesCards.CardsData = MyTopAthletesCards.CardsData(
        "Windhelm FC",
        "Joana",
        SupercardAthlete("RICHARD RÍOS", "", "ZAG - ", "Bota Fogo", "18,60 pts - Rodada 12"),
        BestCaptainCard("url-do-escudo", "Escudo do Corinthians", "Yuri Alberto", "32", ""),
        MostValuedCard("url-do-escudo", "Escudo do Gremio", "Solteldo", "+ CS 9,12", "Rodada 3"),
        MostStartedCard("url-do-escudo", "Escudo do Palmeiras", "Raphael Veiga", "12")
    ),
    onClickShare: () -> Unit = {},
    clickCardRotation: () -> Unit = {}
) {
    // Unlike the front, there is no top padding, so the back box is 27 dp shorter overall than the
    // front box. The graphicsLayer rotation is placed before clickable, so both the drawing and
    // the tap area of the whole card are mirrored.
    Box(
        modifier = modifier
            .width(300.dp)
            .aspectRatio(0.6984f)
            .graphicsLayer { rotationY = 180f }
            .clickable { clickCardRotation() }
    ) {
        // FillBounds stretches the background to the box's exact size, ignoring the drawable's own
        // ratio. The front background does not set this.
        ElravexImage(
            resourceId = R.drawable.div_card_comunidades_bg,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )

        // Children are stacked from the top and centered horizontally inside 12 dp side padding.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The header row is fixed at 50 dp tall. Because the title has weight 1f, it takes all
            // remaining width, so SpaceBetween has no spare space to share out. The share and
            // arrow icons end up at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    resourceId = R.drawable.div_util_logo_elravex_label,
                    contentDescription = "Elravex",
                    modifier = Modifier
                        .padding(top = 2.dp, end = 4.dp)
                        .size(20.dp)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "MEUS TOP ATLETAS",
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.primary
                )
                // This is the only place onClickShare is called. Its own clickable handles the
                // tap, so the card's rotation handler does not also fire.
                ElravexImage(
                    resourceId = R.drawable.div_util_share,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable { onClickShare() },
                )

                // This icon calls the same clickCardRotation as the whole card, so a tap here also
                // flips the card.
                ElravexImage(
                    resourceId = R.drawable.div_util_arrow_right,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable { clickCardRotation() },
                )
            }

            // The 48 dp image loads playerImage. The same accentColor value is also passed as the
            // placeholder to each of the three summary rows below.
            ElravexImageFromUrl(
                url = supercardMyTopAthletes.playerOfTheSeasonCard.playerImage,
                contentDescription = "Escudo do ${supercardMyTopAthletes.playerOfTheSeasonCard.playerClub}",
                modifier = Modifier.size(48.dp),
                placeholderResId = supercardMyTopAthletes.accentColor
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = supercardMyTopAthletes.playerOfTheSeasonCard.playerName,
                style = MaterialTheme.typography.h5,
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
            )

            // The header labels are fixed text. The left value is playerPosition and the right
            // value is performanceMetrics; with the defaults these are "ZAG - " and "18,60 pts -
            // Rodada 12".
            BackCardHeader(
                labelLeft = "Maior Mitada",
                contentLeft = supercardMyTopAthletes.playerOfTheSeasonCard.playerPosition,
                labelRight = "Rodada",
                contentRight = supercardMyTopAthletes.playerOfTheSeasonCard.performanceMetrics,
            )

            // Arguments are positional: label, name, value, image, accent, shield. Each row passes
            // them in that same order, so changing SuperCardResumeItemLayout's parameter order
            // would silently swap fields.
            SuperCardResumeItemLayout(
                "Melhor Capitão",
                supercardMyTopAthletes.bestCaptainCard.captainClubName,
                supercardMyTopAthletes.bestCaptainCard.scoreValue,
                supercardMyTopAthletes.bestCaptainCard.captainImage,
                supercardMyTopAthletes.accentColor,
                supercardMyTopAthletes.bestCaptainCard.captainClubShield
            )

            // For "Mais Valorizado", the value is playerAppreciation; with the defaults this shows
            // "+ CS 9,12".
            SuperCardResumeItemLayout(
                "Mais Valorizado",
                supercardMyTopAthletes.mostValuedCard.athleteClubName,
                supercardMyTopAthletes.mostValuedCard.playerAppreciation,
                supercardMyTopAthletes.mostValuedCard.athleteImage,
                supercardMyTopAthletes.accentColor,
                supercardMyTopAthletes.mostValuedCard.athleteClubShield
            )

            // Unlike the other two rows, this one passes a player name rather than a club name,
            // with mostStartedCount as its value (default "12").
            SuperCardResumeItemLayout(
                "Mais Escalados",
                supercardMyTopAthletes.mostStartedCard.playerName,
                supercardMyTopAthletes.mostStartedCard.mostStartedCount,
                supercardMyTopAthletes.mostStartedCard.playerImage,
                supercardMyTopAthletes.accentColor,
                supercardMyTopAthletes.mostStartedCard.playerClubShield
            )
        }
    }
}

/**
 * Renders the front face with its defaults, so the view model is empty: no title or subtitle text
 * is shown, and the image gets an empty URL.
 */
@Preview(name = "zenveVexTopAthletesFrontLayout", showSystemUi = true)
@Composable
fun ZenvevexTopAthletesFrontLayoutCardPreview() {
    ElravexTheme {
        ZenveVexTopAthletesFrontLayoutCard()
    }
}

/**
 * Renders the back face with its sample data and no system UI. Because of the Y rotation, the
 * preview shows the content mirrored.
 */
@Preview(name ="zenvevexTopAthletesBackLayout", showSystemUi = false)
@Composable
fun ZenvevexTopAthletesBackLayoutCardPreview() {
    ElravexTheme {
        ZenvevexTopAthletesBackLayoutCard()
    }
}
