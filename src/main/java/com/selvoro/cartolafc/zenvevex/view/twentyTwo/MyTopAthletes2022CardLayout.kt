/*
 * Renders a Jetpack Compose summary card of a team's standout athletes for the 2022 season. The
 * main composable shows the titles, the team and player names, one header block for the highest
 * score, three section rows (captain, most valued, most picked) and a tinted logo. All of these
 * take their values from a SuperCardItem.MyTopAthletes2022. A steel strip on the card's right edge
 * carries a faded caption turned on its side, drawn by VerticalSideText. The Modifier.vertical
 * layout swaps the measured width and height so the rotated text takes vertical space. The header
 * and section composables take only plain strings, resource ids and crest URLs, so they do not
 * depend on the item type.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyTwo

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.zenvevex.view.HighestScore
import com.selvoro.cartolafc.zenvevex.view.BestCaptain
import com.selvoro.cartolafc.zenvevex.view.MisaRio
import com.selvoro.cartolafc.zenvevex.view.MostValued
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default argument fills every field with sample values, so DefaultPreview can render the card
 * without real data; callers replace it with their own item.
 */
@Composable
fun MyTopAthletes2022CardLayout(
    modifier: Modifier = Modifier,
    myTopAthletesCards: SuperCardItem.MyTopAthletes2022 = SuperCardItem.MyTopAthletes2022(
        teamName = "EXEMPLO FC",
        playerName = "Fulana de Tal",
        highestScore = HighestScore(
            athleteName = "Gustavo Gomez",
            clubCrest = "",
            positionName = "ZAG - ",
            clubName = "Palmeiras",
            athleteScoreAndRound = "18.30 pts (Rodada 7)"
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
        )
    )
) {
    // wrapContentHeight has little effect here because the only child is fixed at 485.dp, so the
    // card is always that tall and the content must fit inside it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // Children of this Box are drawn in order: strip, top logo, content, then side text. Each
        // later child lands on top of the earlier ones, so the faded caption overlays the strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 30.dp width must stay equal to the end padding of the content Box below; if the
            // two differ, the text either runs under the strip or leaves a gap beside it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(30.dp)
                    .background(Colors.Steel)
                    .align(Alignment.BottomEnd)
            )

            // Aligned to the top end and drawn after the strip, so the logo sits over the strip's
            // upper part, 10.dp below the card edge.
            ElravexImage(
                resourceId = R.drawable.ic_elravex_logo,
                contentDescription = "Imagem de uma chuteira de bronze pisando em uma bola de futebol",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp)
            )

            // The 30.dp end padding reserves the strip's width, keeping every row of content to
            // its left.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 30.dp)
            ) {
                // The 12.dp side padding and 26.dp top padding set the inner margin that all the
                // header and section cards inherit.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 26.dp, end = 12.dp)
                ) {
                    // The fixed 22.dp height is tighter than a 20.sp line usually needs, which
                    // pulls "TOP ATLETAS" up close under "MEUS".
                    Text(
                        text = "MEUS",
                        color = MaterialTheme.colors.primary,
                        style = TextStyles.SubtitleStyle,
                        fontSize = 20.sp,
                        modifier = Modifier.height(22.dp)
                    )

                    Text(
                        text = "TOP ATLETAS",
                        color = MaterialTheme.colors.primary,
                        style = TextStyles.ScoreStyle,
                        fontSize = 25.sp
                    )

                    // The team name uses the secondary colour and a 7.dp gap to set it apart from
                    // the two title lines above it.
                    Text(
                        text = myTopAthletesCards.teamName,
                        color = MaterialTheme.colors.secondary,
                        style = TextStyles.PrimaryStyle,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            top = 7.dp
                        )

                    )
                    Text(
                        text = myTopAthletesCards.playerName,
                        color = MaterialTheme.colors.primary,
                        style = TextStyles.TitleStyle,
                        fontSize = 10.sp
                    )

                    // The label text is fixed here, while the other values come from highestScore.
                    // The position and the club name are rendered side by side with no separator,
                    // so the sample position "ZAG - " carries its own dash and spaces.
                    MyTopAthletesCardHeader(
                        placeholder = myTopAthletesCards.clubCrestPlaceholderId,
                        bestScore = "Maior mitada",
                        player = myTopAthletesCards.highestScore.athleteName,
                        position = myTopAthletesCards.highestScore.positionName,
                        team = myTopAthletesCards.highestScore.clubName,
                        pointsRound = myTopAthletesCards.highestScore.athleteScoreAndRound,
                        urlCrest = myTopAthletesCards.highestScore.clubCrest
                    )

                    // Each section card adds its own 18.dp top padding, so the three sections and
                    // the header are spaced evenly without extra spacers.
                    MyTopAthletesCardSection(
                        iconId = myTopAthletesCards.clubCrestPlaceholderId,
                        urlCrest = myTopAthletesCards.bestCaptain.clubCrest,
                        iconDescription = myTopAthletesCards.bestCaptain.clubCrestDescription,
                        title = "Melhor capitão",
                        player = myTopAthletesCards.bestCaptain.athleteName,
                        value = myTopAthletesCards.bestCaptain.score,
                        valueDescription = myTopAthletesCards.bestCaptain.round
                    )

                    MyTopAthletesCardSection(
                        iconId = myTopAthletesCards.clubCrestPlaceholderId,
                        urlCrest = myTopAthletesCards.mostValued.clubCrest,
                        iconDescription = myTopAthletesCards.mostValued.clubCrestDescription,
                        title = "Mais valorizado",
                        player = myTopAthletesCards.mostValued.athleteName,
                        value = myTopAthletesCards.mostValued.valuation,
                        valueDescription = myTopAthletesCards.mostValued.round
                    )

                    // MisaRio has no round, so a fixed "Vezes" label fills the description
                    // slot.
                    MyTopAthletesCardSection(
                        iconId = myTopAthletesCards.clubCrestPlaceholderId,
                        urlCrest = myTopAthletesCards.misaRio.clubCrest,
                        iconDescription = myTopAthletesCards.misaRio.clubCrestDescription,
                        title = "Mais Escalado",
                        player = myTopAthletesCards.misaRio.athleteName,
                        value = myTopAthletesCards.misaRio.times,
                        valueDescription = "Vezes"
                    )

                    // Both branches give an android.graphics.ColorFilter that paints Colors.Steel
                    // in source-in mode. That mode keeps the drawable's alpha shape and replaces
                    // its colours. The BlendModeColorFilter branch runs only on API 29 (Q) and
                    // above; older devices get the PorterDuff equivalent.
                    val colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        BlendModeColorFilter(
                            Colors.Steel,
                            BlendMode.SrcIn
                        ).asAndroidColorFilter()
                    } else {
                        PorterDuffColorFilter(
                            Colors.Steel.toArgb(),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    // ElravexImage takes a Compose ColorFilter, so the Android filter from either
                    // branch is converted back.
                    ElravexImage(
                        resourceId = R.drawable.logo_status_do_time,
                        contentDescription = "Logo do elravex",
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                            .height(15.dp),
                        alignment = Alignment.Center,
                        colorFilter = colorFilter.asComposeColorFilter()
                    )
                }
            }

            // Called last inside the Box, so its full-size box is placed over everything else and
            // the rotated caption appears above the strip.
            VerticalSideText()
        }
    }
}

/**
 * Shows one athlete in a centred column: label, large name, a row with the crest, position and
 * club, then the points line. The placeholder id is passed unchanged to the URL image loader as
 * placeholderResId.
 */
@Composable
fun MyTopAthletesCardHeader(
    bestScore: String,
    player: String,
    position: String,
    team: String,
    pointsRound: String,
    placeholder: Int,
    urlCrest: String
) {
    // The padding sits in the Card's modifier, before the card draws its border, so the 18.dp acts
    // as a gap above the border rather than space inside it. With zero elevation, only the 0.5.dp
    // Blush border outlines the block.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 18.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = bestScore,
                color = MaterialTheme.colors.primary,
                style = TextStyles.TitleStyle,
                fontSize = 10.sp
            )

            Text(
                text = player,
                color = MaterialTheme.colors.secondary,
                style = TextStyles.BodyLarge,
                fontSize = 34.sp
            )

            // The crest gets size 12.dp and then 2.dp end padding, so the image itself is 10.dp
            // wide and the 2.dp works as the gap before the position text.
            Row {
                ElravexImageFromUrl(
                    url = urlCrest,
                    contentDescription = "Escudo do clube",
                    modifier = Modifier
                        .size(12.dp)
                        .padding(end = 2.dp),
                    placeholderResId = placeholder
                )

                Text(
                    text = position,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle,
                    fontSize = 10.sp
                )

                Text(
                    text = team,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.TitleStyle,
                    fontSize = 10.sp
                )
            }

            Text(
                text = pointsRound,
                color = MaterialTheme.colors.secondary,
                style = TextStyles.PrimaryStyle,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Lays out one row: the crest on the left, the title and player stacked to its right, and the
 * value with its description pinned to the right edge. Spacing and border match
 * MyTopAthletesCardHeader so the cards line up.
 */
@Composable
fun MyTopAthletesCardSection(
    iconId: Int,
    urlCrest: String,
    iconDescription: String,
    title: String,
    player: String,
    value: String,
    valueDescription: String
) {
    // As in the header card, the top padding in the modifier works as an outer gap above the
    // 0.5.dp border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 18.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(8.dp)
        ) {
            // createRefs hands back three references at once; each child claims one through
            // constrainAs so the others can link to it.
            val (image, titleColumn, valueColumn) = createRefs()

            ElravexImageFromUrl(
                placeholderResId = iconId,
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(image) {
                        // Linking both top and bottom to the parent centres the 20.dp crest
                        // vertically against the taller text columns.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                url = urlCrest
            )

            Column(
                modifier = Modifier
                    .constrainAs(titleColumn) {
                        // The 6.dp margin places the title column just past the crest's end edge,
                        // and the top and bottom links centre it vertically as well.
                        start.linkTo(image.end, 6.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.TitleStyle,
                    fontSize = 9.sp
                )

                Text(
                    text = player,
                    color = MaterialTheme.colors.secondary,
                    style = TextStyles.PrimaryStyle,
                    fontSize = 12.sp
                )
            }

            // Only the end edge is linked horizontally, so this column hugs the right side, and
            // Alignment.End right-aligns the value and its description under each other.
            Column(
                modifier = Modifier
                    .constrainAs(valueColumn) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = value,
                    color = MaterialTheme.colors.secondary,
                    style = TextStyles.LabelSmall,
                    fontSize = 16.sp
                )

                Text(
                    text = valueDescription,
                    color = MaterialTheme.colors.secondary,
                    style = TextStyles.TitleStyle,
                    fontSize = 9.sp
                )
            }
        }
    }
}

/**
 * Wrapping in ElravexTheme makes MaterialTheme.colors resolve to the app palette in the preview,
 * as it does at run time.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    ElravexTheme {
        MyTopAthletes2022CardLayout()
    }
}

// Lays the content out with width and height swapped, so that a rotated child takes vertical space.
fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // For a child 200 px wide and 40 px high, offset is 100 and the half-height is 20. The layout
    // reports 40 by 200 and places the child at x = -80, y = 80. The child's centre then lands at
    // (20, 100), the centre of the reported box, so a 90° turn around that centre fills it
    // exactly. Integer division drops half a pixel on odd sizes.
    val offset = (placeable.width / 2)
    val centralizedWidth = ((placeable.height / 2))
    // Passing height as the width and width as the height is the swap that lets parents reserve
    // space for the text as it appears after rotation.
    layout(placeable.height, placeable.width) {
        // The two offsets are negatives of each other, which moves the unrotated child so its
        // centre matches the centre of the swapped box.
        placeable.place(
            -(offset - centralizedWidth),
            -(centralizedWidth - offset)
        )
    }
}

/**
 * Draws the faded "MEUS TOP ATLETAS 2022" caption reading upward along the right strip. The Box
 * fills the whole card so that BottomEnd alignment reaches the strip's corner.
 */
@Composable
fun VerticalSideText() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // vertical comes before rotate, so the swapped size is measured around the already rotated
        // Row. The padding sits inside the rotation: turned -90°, start padding becomes a 12.dp
        // gap above the card bottom and bottom padding a 2.dp gap from the right edge. Alpha 0.2
        // fades the white text against the steel.
        Row(
            modifier = Modifier
                .vertical()
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 12.dp, bottom = 2.dp)
                .alpha(0.2f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both words use 20.sp here, unlike the 20/25.sp title at the top, so the caption fits
            // within the strip's 30.dp width once turned.
            Text(
                text = "MEUS",
                color = Colors.White,
                style = TextStyles.SubtitleStyle,
                fontSize = 20.sp
            )
            // The 4.dp start padding is the only gap between the two words, since the Row uses
            // Start arrangement with no spacing of its own.
            Text(
                text = "TOP ATLETAS 2022",
                color = Colors.White,
                style = TextStyles.ScoreStyle,
                fontSize = 20.sp,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    }
}
