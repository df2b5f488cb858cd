/*
 * Draws a user's 2023 top-athletes summary card with Jetpack Compose. MyTopAthletes2023CardLayout
 * takes one SuperCardItem.MyTopAthletes2023 and hands out its parts: the highestScore entry goes
 * to MyTopAthletes2023CardHeader, and the bestCaptain, mostValued and misaRio entries each go to
 * MyTopAthletes2023CardSection with a two-line annotated title. A fixed-height Box stacks a corner
 * illustration, the content column and, last and on top, VerticalSideText, which pairs the private
 * vertical() layout modifier with rotate(-90f) to draw a sideways label. The header and all three
 * sections receive the item's clubCrestPlaceholderId as their crest placeholder, and the sample
 * default argument lets DefaultPreview render the card with no input.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyThree

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.zenvevex.view.BestCaptain
import com.selvoro.cartolafc.zenvevex.view.HighestScore
import com.selvoro.cartolafc.zenvevex.view.MisaRio
import com.selvoro.cartolafc.zenvevex.view.MostValued
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The modifier parameter is applied only to the outer Card; every inner element starts from a
 * fresh Modifier, so a caller can size or pad the card but not restyle its contents. The default
 * item holds sample values so the function can be called without arguments.
 */
@Composable
fun MyTopAthletes2023CardLayout(
    modifier: Modifier = Modifier,
    myTopAthletesCards: SuperCardItem.MyTopAthletes2023 = SuperCardItem.MyTopAthletes2023(
        teamName = "EXEMPLO FC",
        playerName = "Fulana de Tal",
        highestScore = HighestScore(
            "Gustavo Gomez",
            "",
            "ZAG - ",
            "Palmeiras",
            "18.30 pts (Rodada 7)"
        ),
        bestCaptain = BestCaptain(
            clubCrest = "",
            clubCrestDescription = "Escudo do flamengo",
            athleteName = "Arrascaneta",
            score = "25.80",
            round = "Rodada 10"
        ),
        mostValued = MostValued(
            clubCrest = "",
            clubCrestDescription = "Escudo do flamengo",
            athleteName = "Arrascaneta",
            valuation = "+ C$ 29.89",
            round = "Rodada 11"
        ),
        misaRio = MisaRio(
            clubCrest = "",
            clubCrestDescription = "Escudo do fluminense",
            athleteName = "Ganshow",
            times = "39"
        ),
    )
) {

    // The Card wraps its content height, and its only child is the 485.dp Box, so in practice the
    // card is always 485.dp tall.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The fixed height is what gives the fillMaxHeight children below a bounded size to fill.
        // Box children are drawn in declaration order, so the illustration is painted first, the
        // content column over it, and the side text over both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp)
        ) {
            // scale(0.9f) shrinks only the drawing around its center; the image keeps its full
            // measured size, so the top padding and TopEnd alignment are computed from the
            // unscaled bounds.
            ElravexImage(
                resourceId = com.selvoro.cartolafc.R.drawable.goal_2023_4,
                contentDescription = "Jogador chutando uma bola",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp)
                    .scale(0.9f)
            )

            Box(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    // ConstraintLayout is used so the two title lines can overlap. "MEUS" is 32.dp
                    // tall, but the second line's top is linked only 20.dp below the first line's
                    // top, so "TOP ATLETAS" starts 12.dp inside the first line's box. A Column
                    // would stack them with no overlap.
                    ConstraintLayout {
                        val (titleHeader, topAthletesHeader) = createRefs()

                        // Because width(100.dp) comes before padding(start = 12.dp), the padding
                        // sits inside the 100.dp, leaving 88.dp for the text.
                        Text(
                            text = "MEUS",
                            modifier = Modifier
                                .height(32.dp)
                                .width(100.dp)
                                .padding(start = 12.dp)
                                .constrainAs(titleHeader) {
                                    top.linkTo(parent.top)
                                },
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 28.sp,
                            style = TextStyles.DisplayMedium
                        )

                        Text(
                            text = "TOP ATLETAS",
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .constrainAs(topAthletesHeader) {
                                    top.linkTo(titleHeader.top, margin = 20.dp)
                                },
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 40.sp,
                            style = TextStyles.DisplayLarge
                        )
                    }

                    Text(
                        text = myTopAthletesCards.teamName,
                        modifier = Modifier.padding(start = 12.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TextStyles.TitleBold
                    )

                    // The bottom padding of 10.dp is the only gap between the name lines and the
                    // hexagon background area below.
                    Text(
                        text = myTopAthletesCards.playerName,
                        modifier = Modifier.padding(start = 12.dp, bottom = 10.dp),
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 12.sp,
                        style = TextStyles.TitleStyle
                    )

                    // This Box fills the height still available inside the 485.dp card, so the
                    // background and the section cards occupy the lower part of the card.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // FillBounds stretches the background to exactly the Box's size without
                        // keeping its aspect ratio, so it always covers whatever height is left.
                        Image(
                            painter = painterResource(id = com.selvoro.cartolafc.R.drawable.story_hexa),
                            contentDescription = "Background Image",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )

                        // The end padding of 45.dp is much wider than the start padding, which
                        // leaves a strip on the right where VerticalSideText is drawn over the
                        // cards.
                        Column(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 25.dp,
                                end = 45.dp
                            )
                        ) {
                            // All header fields come from the highestScore entry; only the
                            // placeholder comes from the item itself.
                            MyTopAthletes2023CardHeader(
                                player = myTopAthletesCards.highestScore.athleteName,
                                position = myTopAthletesCards.highestScore.positionName,
                                team = myTopAthletesCards.highestScore.clubName,
                                pointsRound = myTopAthletesCards.highestScore.athleteScoreAndRound,
                                placeholder = myTopAthletesCards.clubCrestPlaceholderId,
                                urlCrest = myTopAthletesCards.highestScore.clubCrest
                            )

                            MyTopAthletes2023CardSection(
                                iconId = myTopAthletesCards.clubCrestPlaceholderId,
                                urlCrest = myTopAthletesCards.bestCaptain.clubCrest,
                                iconDescription = myTopAthletesCards.bestCaptain.clubCrestDescription,
                                title = buildAnnotatedString {
                                    append(
                                        "Melhor Capitão\n"
                                    )
                                    // Only the fontWeight is taken from TextStyles.TitleBold, not
                                    // the whole style, so the font family and other attributes
                                    // still come from the Text's style.
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.TitleBold.fontWeight
                                        )
                                    ) {
                                        append(myTopAthletesCards.bestCaptain.athleteName)
                                    }
                                },
                                value = myTopAthletesCards.bestCaptain.score,
                                valueDescription = myTopAthletesCards.bestCaptain.round
                            )

                            // Same layout as the captain section, except that the right-hand value
                            // is the valuation string instead of a score.
                            MyTopAthletes2023CardSection(
                                iconId = myTopAthletesCards.clubCrestPlaceholderId,
                                urlCrest = myTopAthletesCards.mostValued.clubCrest,
                                iconDescription = myTopAthletesCards.mostValued.clubCrestDescription,
                                title = buildAnnotatedString {
                                    append(
                                        "Mais Valorizado\n"
                                    )
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.TitleBold.fontWeight
                                        )
                                    ) {
                                        append(myTopAthletesCards.mostValued.athleteName)
                                    }
                                },
                                value = myTopAthletesCards.mostValued.valuation,
                                valueDescription = myTopAthletesCards.mostValued.round
                            )

                            // Unlike the other two sections, the line under the value is a fixed
                            // label, and the value is the times string from misaRio.
                            MyTopAthletes2023CardSection(
                                iconId = myTopAthletesCards.clubCrestPlaceholderId,
                                urlCrest = myTopAthletesCards.misaRio.clubCrest,
                                iconDescription = myTopAthletesCards.misaRio.clubCrestDescription,
                                title = buildAnnotatedString {
                                    // The concatenation yields the same label-plus-newline shape
                                    // as the other titles.
                                    append(
                                        "Mais Escalado" +
                                                "\n"
                                    )
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.TitleBold.fontWeight
                                        )
                                    ) {
                                        append(myTopAthletesCards.misaRio.athleteName)
                                    }
                                },
                                value = myTopAthletesCards.misaRio.times,
                                valueDescription = "Vezes"
                            )

                            // fillMaxWidth with Alignment.Center centres the logo in the width
                            // left after the 38.dp start padding, not in the full column width.
                            ElravexImage(
                                resourceId = com.selvoro.cartolafc.R.drawable.logo_elravex,
                                contentDescription = "Logo do elravex",
                                modifier = Modifier
                                    .padding(start = 38.dp, top = 10.dp, bottom = 10.dp)
                                    .fillMaxWidth()
                                    .height(20.dp),
                                alignment = Alignment.Center
                            )

                        }
                    }
                }
            }
            // Declared last so the rotated label is drawn above the background and the cards.
            VerticalSideText()

        }
    }
}

/**
 * Shows the highest-scoring athlete as a bordered card: the crest on the left, then a column with
 * a fixed label, the name, position and club side by side, and the score-and-round string.
 * Position and club are placed next to each other with no spacing or separator, so any separator
 * must already be in the strings passed in.
 */
@Composable
fun MyTopAthletes2023CardHeader(
    player: String,
    position: String,
    team: String,
    pointsRound: String,
    placeholder: Int,
    urlCrest: String
) {

    // Elevation 0 means only the 0.5.dp Blush border outlines the card. The top padding is first
    // in the modifier chain, so it lies outside the border and spaces this card from the title
    // lines above.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 14.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // The crest is a fixed 62.dp square, centred vertically within the Row; the Row's
            // height comes from its tallest child.
            ElravexImageFromUrl(
                url = urlCrest,
                contentDescription = "Escudo do clube",
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .width(62.dp)
                    .height(62.dp)
                    .align(Alignment.CenterVertically),
                placeholderResId = placeholder
            )

            // fillMaxWidth gives the text column all the width left after the crest and its
            // padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 6.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                Text(
                    text = "Maior mitada",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = TextStyles.TitleStyle,
                )
                Text(
                    text = player,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 30.sp,
                    style = TextStyles.BodyLarge,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = position,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 11.sp,
                        style = TextStyles.TitleStyle
                    )
                    Text(
                        text = team,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 11.sp,
                        style = TextStyles.TitleStyle,
                    )
                }
                // Points and round arrive as one pre-formatted string, and this Text shows it
                // unchanged.
                Text(
                    text = pointsRound,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 13.sp,
                    style = TextStyles.HeadlineLarge
                )
            }
        }
    }

}

/**
 * Draws one outlined row with a 20.dp crest on the left, the annotated title beside it and a
 * right-aligned value above a small description. The three call sites differ only in the strings
 * they pass.
 */
@Composable
fun MyTopAthletes2023CardSection(
    iconId: Int,
    urlCrest: String,
    iconDescription: String,
    title: AnnotatedString,
    value: String,
    valueDescription: String
) {


    // The 12.dp top padding lies outside the border, so it spaces consecutive section cards apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    ) {
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // The three refs are laid out horizontally: the image at the start, the title after
            // it, and the value column at the end.
            val (imageId, titleId, valueId) = createRefs()


            ElravexImageFromUrl(
                url = urlCrest,
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(imageId) {
                        // Linking both the top and bottom to the parent centres the crest
                        // vertically against the taller two-line title.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                placeholderResId = iconId
            )
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleId) {
                    // The title has no end constraint, so it is as wide as its own text and starts
                    // 6.dp after the crest.
                    start.linkTo(imageId.end, margin = 6.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                style = TextStyles.BodySmall,
            )

            Column(
                modifier = Modifier.constrainAs(valueId) {
                    // Pinned to the parent's end, on the opposite side from the crest and title.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = value,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall,
                )
                // At 8.sp this is the smallest text on the card; it shows the round, or the fixed
                // "Vezes" label in the most-picked section.
                Text(
                    text = valueDescription,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 8.sp,
                    style = TextStyles.BodySmall,
                )
            }

        }
    }
}

// Measures the content and swaps its width and height, so that a child rotated by 90 degrees
// takes up the space of its rotated bounds.
private fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Worked example: a child measured at 200 by 30 gets a 30-wide, 200-tall slot and is placed at
    // x = -(100 - 15) = -85, y = -(15 - 100) = 85. Its centre then lands at (15, 100), which is
    // also the slot's centre.
    layout(placeable.height, placeable.width) {
        // The offsets centre the unrotated child on the swapped slot. Since rotate turns content
        // about its centre, the rotated text then fills the slot exactly.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

/**
 * Draws "TEMPORADA 2023" rotated 90 degrees counter-clockwise along the card's bottom-right edge,
 * at 60% opacity, over everything else in the card.
 */
@Composable
private fun VerticalSideText() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(end = 8.dp)) {
        // vertical() comes before rotate, so it measures the unrotated text and reports swapped
        // dimensions, while rotate only turns the drawing. After the -90 degree turn the start
        // side faces down, so the two 15.dp start paddings, the Row's and the Text's, add up to a
        // 30.dp gap above the bottom edge.
        Row(
            modifier = Modifier
                .vertical()
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 15.dp)
                .alpha(0.6f)
        ) {
            // maxLines = 1 keeps the label to one line, so its measured height is a single line.
            // After the swap in vertical(), that height becomes the narrow width of the side
            // strip.
            Text(
                text = "TEMPORADA 2023",
                modifier = Modifier.padding(start = 15.dp),
                color = Colors.White,
                fontSize = 20.sp,
                letterSpacing = 3.sp,
                maxLines = 1,
                style = TextStyles.ScoreSmall
            )
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // Calls the layout with no arguments, so the preview shows the built-in sample item inside
    // ElravexTheme.
    ElravexTheme {
        MyTopAthletes2023CardLayout()
    }
}
