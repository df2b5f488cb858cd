/*
 * Builds a Compose card for a player's 2023 season: a two-part title, team and player names, a
 * bordered header with two league positions, three icon rows with counts, a logo, and a rotated
 * side label. MyParticipation2023CardLayout reads the fields of a
 * SuperCardItem.MyParticipation2023 and passes them as plain strings to
 * MyParticipation2023CardHeader and MyParticipation2023CardSection, which only lay them out.
 * VerticalSideText comes last in the fixed-height Box, so it draws over everything before it. It
 * depends on the private vertical modifier so that a rotated row takes vertical space. No state is
 * held, and the values are displayed exactly as given, with no formatting.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyThree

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import com.selvoro.cartolafc.zenvevex.view.SuperCardItem
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default argument is sample data, so the card can be called with no arguments, as the preview
 * does. Every shown value is a ready-made string; positions such as "9999999º" arrive already
 * formatted.
 */
@Composable
fun MyParticipation2023CardLayout(
    modifier: Modifier = Modifier,
    myParticipation: SuperCardItem.MyParticipation2023 = SuperCardItem.MyParticipation2023(
        "Exemplo FC", "Fulano de Tal",
        "9999999º", "9999999º",
        "17", "24", "15"
    )
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The fixed 485.dp height bounds the whole card. The stats box further down uses
        // fillMaxHeight, so it gets whatever height is left below the title and names.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp)
        ) {
            // Placed first in the Box so the title and text draw over this picture. It is anchored
            // to the top-right corner and shrunk to 80%.
            ElravexImage(
                resourceId = R.drawable.background_my_participation2023_card,
                contentDescription = "Quatro jogadores comemorando",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 4.dp)
                    .scale(0.8f)
            )
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    //Title Text on Top
                    ConstraintLayout {
                        // titleHeader and titleBody are the two title lines. Only their vertical
                        // positions are constrained, so both start at the left edge of the
                        // ConstraintLayout.
                        val (titleHeader, titleBody) = createRefs()
                        //Title First Part
                        Text(
                            modifier = Modifier
                                .height(32.dp)
                                .width(100.dp)
                                .padding(start = 12.dp)
                                .constrainAs(titleHeader) {
                                    top.linkTo(parent.top)
                                },
                            text = "MINHA",
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 28.sp,
                            style = TextStyles.HeadlineLarge,
                        )
                        //Title Second Part
                        Text(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .constrainAs(titleBody) {
                                    // The body is linked to the header's top, not its bottom. It
                                    // therefore starts 20.dp below the header's top, which is
                                    // 12.dp above the bottom of the 32.dp tall header box, so the
                                    // two lines sit close together.
                                    top.linkTo(titleHeader.top, margin = 20.dp)
                                },
                            text = "PARTICIPAÇÃO",
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 40.sp,
                            style = TextStyles.HeadlineMedium,
                        )
                    }
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp),
                        text = myParticipation.teamName,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TextStyles.PrimaryStyle,
                    )
                    // The 10.dp bottom padding is the gap between the player name and the stats
                    // block below.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                bottom = 10.dp
                            ),
                        text = myParticipation.playerName,
                        color = MaterialTheme.colors.secondary,
                        fontSize = 12.sp,
                        style = TextStyles.TitleStyle,
                    )
                    // Fills the height left inside the 485.dp box, so its size depends on how tall
                    // the title and name texts turn out.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // FillBounds stretches the picture to the box in both directions, ignoring
                        // its aspect ratio.
                        Image(
                            painter = painterResource(R.drawable.background_supercard_2023),
                            contentDescription = "Background Image",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // The 45.dp end padding keeps the stats clear of the right edge, where
                        // VerticalSideText draws its rotated label.
                        Column(
                            modifier = Modifier.padding(start = 12.dp, top = 25.dp, end = 45.dp)
                        ) {
                            // The pro league position is passed as score and shows under "Liga
                            // PRO". The national league position is passed as patrimony and shows
                            // under "Liga Nacional".
                            MyParticipation2023CardHeader(
                                score = myParticipation.proLeaguePosition,
                                patrimony = myParticipation.nationalLeaguePosition
                            )
                            // The newline at the end of the first append splits the title into two
                            // lines. Only the second line gets the SpanStyle, which overrides the
                            // section's 12.sp with 14.sp and the PrimaryStyle weight. The first
                            // line keeps the section's base style.
                            MyParticipation2023CardSection(
                                iconId = R.drawable.ic_clube,
                                iconDescription = "Escudo de um clube genérico, branco num círculo amarelo",
                                title = buildAnnotatedString {
                                    append("Número de\n")
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.PrimaryStyle.fontWeight
                                        )
                                    ) {
                                        append("Competições")
                                    }
                                },
                                value = myParticipation.competitionCount
                            )
                            // Same two-line title pattern as above, with the played rounds as the
                            // value.
                            MyParticipation2023CardSection(
                                iconId = R.drawable.ic_campo,
                                iconDescription = "Ícone com um campo de futebol num círculo amarelo",
                                title = buildAnnotatedString {
                                    append("Rodadas\n")
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.PrimaryStyle.fontWeight
                                        )
                                    ) {
                                        append("Escaladas")
                                    }
                                },
                                value = myParticipation.playedRounds
                            )
                            // Same pattern again, with the friend count as the value.
                            MyParticipation2023CardSection(
                                iconId = R.drawable.ic_amigos,
                                iconDescription = "Ícone de duas pessoas num círculo amarelo",
                                title = buildAnnotatedString {
                                    append("Amigos no\n")
                                    withStyle(
                                        SpanStyle(
                                            color = MaterialTheme.colors.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = TextStyles.PrimaryStyle.fontWeight
                                        )
                                    ) {
                                        append("Elravex")
                                    }
                                },
                                value = myParticipation.friendCount
                            )
                            // fillMaxWidth together with Center alignment centres the 20.dp high
                            // logo within the column, shifted right by the 38.dp start padding.
                            ElravexImage(
                                resourceId = R.drawable.ic_elravex_branco,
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
            // Declared after the content Box so the side label is drawn on top of it, inside the
            // same 485.dp area.
            VerticalSideText()
        }
    }
}

/**
 * Shows two values side by side in a thin bordered box, each centred under its caption in its own
 * half. A vertical divider separates the halves.
 */
@Composable
fun MyParticipation2023CardHeader(score: String, patrimony: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 15.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns have weight 1f, so they split the width left after the divider equally.
            // The same weight is used for the second column below.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Liga PRO",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = TextStyles.CaptionSmall,
                )
                Text(
                    text = score,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 35.sp,
                    style = TextStyles.BodyLarge,
                )
            }
            // The explicit height and width in the modifier make this Divider a 70.dp tall
            // vertical line, 0.5.dp thick, rather than a horizontal rule.
            Divider(
                modifier = Modifier
                    .height(70.dp)
                    .width(0.5.dp)
                    .padding(),
                color = MaterialTheme.colors.onBackground
            )
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Liga Nacional",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 11.sp,
                    style = TextStyles.CaptionSmall,
                )
                Text(
                    text = patrimony,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 35.sp,
                    style = TextStyles.BodyLarge,
                )
            }
        }
    }
}

/**
 * One bordered row with the icon at the start, the title just after it and the value at the far
 * end. All three are centred vertically in the row.
 */
@Composable
fun MyParticipation2023CardSection(
    iconId: Int,
    iconDescription: String,
    title: AnnotatedString,
    value: String
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 15.dp),
        border = BorderStroke(0.5.dp, Colors.Blush),
        elevation = 0.dp
    )
    {
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            val (
                imageId,
                titleId,
                valueId
            ) = createRefs()
            ElravexImage(
                resourceId = iconId,
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(imageId) {
                        // Linking both top and bottom to the parent centres the 20.dp icon
                        // vertically. The title and value use the same pairing.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            Text(
                modifier = Modifier.constrainAs(titleId) {
                    // The title is positioned relative to the icon's end, 6.dp after it, so it
                    // moves if the icon size changes.
                    start.linkTo(imageId.end, margin = 6.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                text = title,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                style = TextStyles.BodyMedium,
            )
            Text(
                modifier = Modifier.constrainAs(valueId) {
                    // The value is pinned only to the parent's end and has no link to the title.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                text = value,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = TextStyles.LabelSmall,
            )
        }
    }
}

// Measures the child with width and height swapped, so that once rotated by 90 degrees it takes vertical space
private fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size is the child's size swapped, while the child is measured with the incoming
    // constraints unchanged. Take a child of 200×30: it reports 30×200 and is placed at x = -(100
    // - 15) = -85, y = -(15 - 100) = 85. That puts the child's centre at (15, 100), the centre of
    // the swapped box, so rotating it about its centre by 90° fills that box exactly.
    layout(placeable.height, placeable.width) {
        // Integer division means an odd width or height can shift the child by one pixel from the
        // exact centre.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

/**
 * Draws the faded "TEMPORADA 2023" label, turned to read bottom to top, in the bottom-right corner
 * of the card with 8.dp spacing from the right edge.
 */
@Composable
private fun VerticalSideText() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(end = 8.dp)
    ) {
        // Order matters. vertical() swaps the size, rotate(-90F) turns the text, and the two 15.dp
        // start paddings (row and text) are inside the rotation. Together they leave 30.dp before
        // the text along its reading direction, which ends up as space below the label.
        Row(
            modifier = Modifier
                .vertical()
                .rotate(-90F)
                .align(Alignment.BottomEnd)
                .padding(start = 15.dp)
                .alpha(0.6f)
        ) {
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = "TEMPORADA 2023",
                color = Colors.White,
                fontSize = 20.sp,
                letterSpacing = 3.sp,
                maxLines = 1,
                style = TextStyles.HighlightStyle,
            )
        }
    }
}
