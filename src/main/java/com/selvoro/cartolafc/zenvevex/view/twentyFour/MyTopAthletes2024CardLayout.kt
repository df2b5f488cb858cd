/*
 * Builds a season summary card in Jetpack Compose from a MyTopAthletesCards.CardsData value.
 * MyTopAthletes2024CardLayout puts the squad and club names above a cropped background. It then
 * passes the player-of-the-season data to MyTopAthletes2023CardHeader and each of the three award
 * cards to MyTopAthletes2023CardSection, and closes with a logo. The card has a fixed 485dp
 * height. VerticalSideText is drawn last inside it and lays a rotated season label along the end
 * edge, using vertical() to swap the label's measured width and height. No state is held, and
 * every shown value is read from the data argument on each recomposition.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.zenvevex.view.BestCaptainCard
import com.selvoro.cartolafc.zenvevex.view.MostStartedCard
import com.selvoro.cartolafc.zenvevex.view.MostValuedCard
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards
import com.selvoro.cartolafc.zenvevex.view.SupercardAthlete
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Renders the whole card for one CardsData value. The default argument fills every field with
 * sample text and empty image strings, so calling it without data still draws a complete card. The
 * year shown in the header and in every section is read from myTopAthletesCards.year, which is not
 * among the arguments the default passes to CardsData.
 */
@Composable
fun MyTopAthletes2024CardLayout(
    modifier: Modifier = Modifier,
    myTopAthletesCards: MyTopAthletesCards.CardsData = MyTopAthletesCards.CardsData(
        squadName = "CODE\u00c7O FC",
        clubName = "Marina Exemplo",
        playerOfTheSeasonCard = SupercardAthlete(
            playerName = "Gustavo Gomez",
            playerImage = "",
            playerPosition = "ZAG - ",
            playerClub = "Palmeiras",
            performanceMetrics = "18.30 pts (Rodada 7)"
        ),
        bestCaptainCard = BestCaptainCard(
            captainImage = "",
            captainClubShield = "Escudo do flamengo",
            captainClubName = "Arrascaneta",
            scoreValue = "25.80",
            scoreDescription = "Rodada 10"
        ),
        mostValuedCard = MostValuedCard(
            athleteImage = "",
            athleteClubShield = "Escudo do flamengo",
            athleteClubName = "Arrascaneta",
            playerAppreciation = "+ C$ 29.89",
            appreciationPeriod = "Rodada 11"
        ),
        mostStartedCard = MostStartedCard(
            playerImage = "",
            playerClubShield = "Escudo do fluminense",
            playerName = "Ganshow",
            mostStartedCount = "39"
        )
    )
) {
    // The Surface only wraps its content height and rounds the corners at 10dp. The actual height
    // comes from the fixed inner Box, so content taller than 485dp is not given more room.
    Surface(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // Main Box with FIXED HEIGHT
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp) // Adjust the height as needed
        ) {
            // This image comes first in the Box, so the text column and side label are drawn over
            // it. It is anchored top-end and shrunk to 90% at draw time, which does not change the
            // space it takes in layout.
            ElravexImage(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp)
                    .scale(0.9f),
                contentDescription = "Jogador chutando uma bola",
                resId = R.drawable.img
            )

            // Holds the text column without a height constraint of its own, so the column is
            // limited only by the 485dp parent Box.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    ConstraintLayout { }

                    // The squad name is indented 12dp to line up with the athlete sections below,
                    // which also use a 12dp start padding.
                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = myTopAthletesCards.squadName,
                        fontSize = 14.sp,
                        style = ElravexTypography.titleStyle,
                        color = MaterialTheme.colors.onSurface
                    )
                    // The bottom padding of 10dp separates the club name from the background area
                    // that starts right under it.
                    Text(
                        modifier = Modifier.padding(start = 12.dp, bottom = 10.dp),
                        text = myTopAthletesCards.clubName,
                        fontSize = 12.sp,
                        style = ElravexTypography.bodyStyle,
                        color = MaterialTheme.colors.secondary
                    )

                    // Background image behind the athlete sections
                    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                        // ContentScale.Crop fills the whole area left under the two name lines
                        // without distorting the image, cutting off whatever overflows. The image
                        // is placed before the column in this Box, so the sections draw on top of
                        // it.
                        Image(
                            painter = painterResource(id = R.drawable.elravex_fc_background),
                            contentDescription = "Background Image",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )

                        // Column for the athlete sections
                        Column(
                            modifier = Modifier.padding(top = 25.dp, start = 12.dp, end = 45.dp)
                        ) {

                            // Call MyTopAthletes2023CardHeader with the anketa data
                            val anketa = myTopAthletesCards.playerOfTheSeasonCard
                            // The header receives the season's top player. Its label parameter is
                            // filled with playerImage, so the header prints that string as plain
                            // text rather than loading an image.
                            MyTopAthletes2023CardHeader(
                                name = anketa.playerName,
                                position = anketa.playerPosition,
                                club = anketa.playerClub,
                                score = anketa.performanceMetrics,
                                year = myTopAthletesCards.year,
                                label = anketa.playerImage
                            )

                            // Call MyTopAthletes2023CardSection for the bestCaptain section
                            val bestCaptain = myTopAthletesCards.bestCaptainCard
                            // Each award section follows the same mapping: the image field becomes
                            // title, the shield field becomes subtitle, and the name goes inside
                            // annotatedText. As a result, all three are shown as text in the
                            // section's row.
                            MyTopAthletes2023CardSection(
                                year = myTopAthletesCards.year,
                                title = bestCaptain.captainImage,
                                subtitle = bestCaptain.captainClubShield,
                                annotatedText = buildAnnotatedString {
                                    // The trailing newline puts the award label on its own line,
                                    // so the styled name appended next starts a second line inside
                                    // the same Text.
                                    append("Melhor Capit\u00e3o\n")
                                    // The span reads MaterialTheme colors while the composable
                                    // runs. Only the name gets the onSurface color, 14sp size and
                                    // title weight, and the label line keeps the Text's defaults.
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.titleStyle.fontWeight
                                        )
                                    ) {
                                        append(bestCaptain.captainClubName)
                                    }
                                },
                                value = bestCaptain.scoreValue,
                                description = bestCaptain.scoreDescription
                            )

                            // Call MyTopAthletes2023CardSection for the mostValued section
                            val mostValued = myTopAthletesCards.mostValuedCard
                            // Same layout as the captain section; the appreciation string, such as
                            // "+ C$ 29.89", is shown unchanged as the value.
                            MyTopAthletes2023CardSection(
                                year = myTopAthletesCards.year,
                                title = mostValued.athleteImage,
                                subtitle = mostValued.athleteClubShield,
                                annotatedText = buildAnnotatedString {
                                    append("Mais Valorizado\n")
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.titleStyle.fontWeight
                                        )
                                    ) {
                                        append(mostValued.athleteClubName)
                                    }
                                },
                                value = mostValued.playerAppreciation,
                                description = mostValued.appreciationPeriod
                            )

                            // Call MyTopAthletes2023CardSection for the mostStarted section
                            val mostStarted = myTopAthletesCards.mostStartedCard
                            // The start count has no period field, so the fixed word "Vezes" is
                            // passed as the description and shown after the number.
                            MyTopAthletes2023CardSection(
                                year = myTopAthletesCards.year,
                                title = mostStarted.playerImage,
                                subtitle = mostStarted.playerClubShield,
                                annotatedText = buildAnnotatedString {
                                    append("Mais Escalado\n")
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.titleStyle.fontWeight
                                        )
                                    ) {
                                        append(mostStarted.playerName)
                                    }
                                },
                                value = mostStarted.mostStartedCount,
                                description = "Vezes"
                            )

                            // Elravex logo
                            ElravexImage(
                                modifier = Modifier
                                    .padding(start = 38.dp, top = 10.dp, bottom = 10.dp)
                                    .fillMaxWidth()
                                    .height(20.dp),
                                resId = R.drawable.logo_2023,
                                contentDescription = "Logo do elravex",
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            }

            // Added last in the fixed-height Box, so it is drawn above the image and the text
            // column and takes its height from that Box.
            VerticalSideText()
        }
    }
}

@Composable
fun MyTopAthletes2023CardHeader(
    name: String,
    position: String,
    club: String,
    score: String,
    year: Int,
    label: String
) {
    // The 14dp top padding sits inside the modifier chain after the size modifiers, so it opens a
    // gap above the bordered area rather than inside it.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 14.dp),
        border = BorderStroke(0.5.dp, ThemeAccentColors.cardBorderColor)
    ) {
        // The six Texts sit side by side with no weights or spacing, so each takes its natural
        // width in argument order. Long values push the later ones toward the end of the row.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = name, fontSize = 14.sp, color = MaterialTheme.colors.onSurface)
            Text(text = position, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            Text(text = club, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            Text(text = score, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            Text(text = label, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            Text(text = year.toString(), fontSize = 12.sp, color = MaterialTheme.colors.onSurface)

        }
    }
}

@Composable
fun MyTopAthletes2023CardSection(
    year: Int,
    title: String,
    subtitle: String,
    annotatedText: AnnotatedString,
    value: String,
    description: String
) {
    // Same bordered frame as the header, with a 12dp gap above, so stacked sections are spaced
    // evenly below it.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 12.dp),
        border = BorderStroke(0.5.dp, ThemeAccentColors.cardBorderColor)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, fontSize = 14.sp, color = MaterialTheme.colors.onSurface)
            Text(text = subtitle, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            // No color or size is set here, so the Text relies on the spans built by the caller
            // plus the surrounding defaults.
            Text(text = annotatedText)
            Text(text = value, fontSize = 14.sp, color = MaterialTheme.colors.onSurface)
            Text(text = description, fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
            // The year Text has no explicit size or color, unlike the other Texts in this row, so
            // it uses the ambient text style.
            Text(text = year.toString())
        }
    }
}

// Measures the content and lays it out with width and height swapped, for content rotated by 90 degrees
fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size is the content size turned sideways. For example, a label measured at
    // 200x40 px reserves a 40x200 px slot, which matches its footprint after a quarter turn.
    layout(placeable.height, placeable.width) {
        // The offsets line up the unrotated content's center with the slot's center, so a rotation
        // about the center lands inside the slot. With 200x40, x = -(100 - 20) = -80 and y = -(20
        // - 100) = 80, putting the center at (20, 100) in the 40x200 slot. Integer division drops
        // half pixels for odd sizes.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

@Composable
fun VerticalSideText() {
    // Fills the whole card Box so the Row can be aligned to its bottom-end corner. The 8dp end
    // padding keeps the label off the card's edge.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(end = 8.dp)) { // Add padding to stick to the edge
        // vertical() comes first so the swapped size covers everything after it, including the
        // padding. rotate(-90f) then turns the drawing counterclockwise about the center, and the
        // text reads bottom to top. The padding of 15dp on this Row and the Text's own 15dp add
        // 30dp at the text's start, which after the turn sits below it in left-to-right layouts.
        Row(
            modifier = Modifier
                .vertical()
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 15.dp)
                .alpha(0.6f)
        ) {
            // maxLines = 1 keeps the label a single line, so its measured height stays one line
            // tall and the swapped slot stays narrow.
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = "TEMPORADA 2024",
                color = ThemeAccentColors.seasonTextColor,
                fontSize = 20.sp,
                letterSpacing = 3.sp,
                maxLines = 1,
                style = ElravexTypography.headlineStyle,
            )
        }
    }
}
