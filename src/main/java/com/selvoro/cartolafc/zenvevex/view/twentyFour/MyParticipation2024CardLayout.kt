/*
 * Draws a fixed-height participation card for the 2024 season from a ZenvevexParticipationData
 * whose fields are all preformatted strings. MyParticipation2024CardLayout stacks a spotlight
 * image, team and manager names, and a gradient panel. The panel holds one
 * MyParticipation2023CardHeader and three MyParticipation2023CardSection rows. VerticalSideText is
 * composed last, so it paints over the rest. The private vertical modifier swaps measured width
 * and height so the rotated season caption takes up vertical space.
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
import androidx.compose.foundation.layout.size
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
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Every field is shown verbatim, so callers must do any number or ordinal formatting; the default
 * sample data lets the card compose with no arguments.
 */
@Composable
fun MyParticipation2024CardLayout(
    modifier: Modifier = Modifier,
    myParticipation: MyTopAthletesCards.ZenvevexParticipationData = MyTopAthletesCards.ZenvevexParticipationData(
        teamName = "Time Exemplo",
        managerName = "Tecnico Exemplo",
        overallPosition = "9999999º",
        bestPosition = "9999999º",
        numbersOfCompetitions = "17",
        roundsPlayed = "24",
        friendsCount = "15"
    )
) {
    // The 10dp rounded shape clips the whole card, including the stretched background image, to
    // rounded corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // The fixed 485dp height bounds every fillMaxHeight child below, so the card's height
        // never depends on its content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp)
        ) {
            // Box draws children in order, so this image sits behind the text composed after it.
            // scale changes only drawing, so the image keeps its full layout size and shrinks
            // around its center.
            ElravexImage(
                resId = R.drawable.white_team_2024_spotlight,
                contentDescription = "Quatro jogadores comemorando",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 4.dp)
                    .scale(0.8f)
            )

            Box(
                Modifier
                    .fillMaxWidth()
            ) {
                // Names come first, so the gradient panel's fillMaxHeight gets only the height
                // left below them within the 485dp box.
                Column(
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    ConstraintLayout {
                    }

                    Text(
                        text = myParticipation.teamName,
                        modifier = Modifier.padding(start = 12.dp),
                        fontSize = 14.sp,
                        style = ElravexTypography.teamNameStyle,
                        color = MaterialTheme.colors.f()
                    )

                    // The 10dp bottom padding is the only gap between the manager name and the
                    // gradient panel.
                    Text(
                        text = myParticipation.managerName,
                        modifier = Modifier.padding(start = 12.dp, bottom = 10.dp),
                        fontSize = 12.sp,
                        style = ElravexTypography.managerNameStyle,
                        color = MaterialTheme.colors.e()
                    )

                    // Image and Column are both children of this Box, so the gradient is painted
                    // first and the stats are drawn on top of it.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // FillBounds stretches the drawable to whatever size the remaining area
                        // has, without keeping its aspect ratio.
                        Image(
                            painter = painterResource(R.drawable.bg_default_gradient_2),
                            contentDescription = "Background Image",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )

                        // The 45dp end padding keeps the stat boxes clear of the right edge, where
                        // VerticalSideText is placed at the bottom end.
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp, top = 25.dp, end = 45.dp)
                        ) {
                            // Overall position is passed as the title and best position as the
                            // subtitle; both are drawn in the same colour.
                            MyParticipation2023CardHeader(
                                title = myParticipation.overallPosition,
                                subtitle = myParticipation.bestPosition
                            )

                            // The three sections share one pattern: a plain first line, a newline,
                            // then a second line styled at 14sp with teamNameStyle's weight. Only
                            // the icon, its description, the words and the label change.
                            MyParticipation2023CardSection(
                                iconResId = R.drawable.ic_trophy_separate,
                                contentDescription = "Escudo de um clube genérico, branco num círculo amarelo",
                                text = buildAnnotatedString {
                                    // The trailing newline forces the styled part onto its own
                                    // line, so each caption is always two lines.
                                    append("Número de\n")
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.teamNameStyle.fontWeight
                                        )
                                    ) {
                                        append("Competições")
                                    }
                                },
                                label = myParticipation.numbersOfCompetitions
                            )

                            MyParticipation2023CardSection(
                                iconResId = R.drawable.ic_field_separate,
                                contentDescription = "Ícone com um campo de futebol num círculo amarelo",
                                text = buildAnnotatedString {
                                    append("Rodadas\n")
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.teamNameStyle.fontWeight
                                        )
                                    ) {
                                        append("Escaladas")
                                    }
                                },
                                label = myParticipation.roundsPlayed
                            )

                            MyParticipation2023CardSection(
                                iconResId = R.drawable.ic_people_separate,
                                contentDescription = "Ícone de duas pessoas num círculo amarelo",
                                text = buildAnnotatedString {
                                    append("Amigos no\n")
                                    withStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.teamNameStyle.fontWeight
                                        )
                                    ) {
                                        append("Elravex")
                                    }
                                },
                                label = myParticipation.friendsCount
                            )

                            // Padding is applied before fillMaxWidth, so the logo is centred in
                            // the width that remains after the 38dp start inset.
                            ElravexImage(
                                resId = R.drawable.ic_small_logo_elravex_fc,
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

            // Composed last in the 485dp Box, so it fills that Box and draws above the image and
            // the panel.
            VerticalSideText()
        }
    }
}

/**
 * Wraps both position strings in a bordered, flat box. Elevation 0 means the 0.5dp border is the
 * only separation from the gradient.
 */
@Composable
fun MyParticipation2023CardHeader(
    title: String,
    subtitle: String
) {
    // Surface applies the given modifier before its border, so the 15dp top padding acts as
    // spacing above the border.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 15.dp),
        border = BorderStroke(0.5.dp, ThemeAccentColors.cardBorder),
        elevation = 0.dp
    ) {
        Column {
            Text(
                text = title,
                color = ThemeAccentColors.cardBorder
            )
            Text(
                text = subtitle,
                color = ThemeAccentColors.cardBorder,
            )
        }
    }
}

/**
 * One stat row: a 20dp icon, the two-line caption, then the value. The Row uses no weights, so the
 * three children pack from the left, and the label follows the caption instead of being pushed to
 * the right edge.
 */
@Composable
fun MyParticipation2023CardSection(
    iconResId: Int,
    contentDescription: String,
    text: AnnotatedString,
    label: String
) {
    // Uses the same border, padding and elevation as the header, so headers and sections stack
    // with uniform 15dp gaps.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 15.dp),
        border = BorderStroke(0.5.dp, ThemeAccentColors.cardBorder),
        elevation = 0.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ElravexImage(
                resId = iconResId,
                contentDescription = contentDescription,
                modifier = Modifier.size(20.dp)
            )

            Text(text = text)

            // The label is the raw string from the participation data, for example "17"
            // competitions.
            Text(text = label, )
        }
    }
}

@Composable
fun VerticalSideText() {
    // Fills the parent card so BottomEnd alignment places the caption in the card's lower right
    // corner, 8dp in from the edge.
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(end = 8.dp)
    ) {
        // vertical() is outermost, so the parent sees the swapped size. rotate(-90f) turns the
        // text to read upward, and alpha 0.6 fades it.
        Row(
            Modifier
                .vertical()
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 15.dp)
                .alpha(0.6f)
        ) {
            // maxLines = 1 keeps the caption a single line, which is what vertical() assumes when
            // it swaps the measured width and height.
            Text(
                text = "TEMPORADA 2024",
                modifier = Modifier.padding(start = 15.dp),
                style = ElravexTypography.seasonTitleStyle,
                color = ThemeAccentColors.seasonText,
                fontSize = 20.sp,
                letterSpacing = 3.sp,
                maxLines = 1
            )
        }
    }
}

// Lays the content out with width and height swapped, so a 90° rotated child occupies its rotated bounds.
private fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // For text measured 200 by 30 px, the reported size is 30 wide and 200 tall.
    layout(placeable.height, placeable.width) {
        // Offsets centre the unrotated content inside the swapped box. With 200 by 30 px, x =
        // -(100 - 15) = -85 and y = -(15 - 100) = 85, so the centre lands at (15, 100), the middle
        // of the 30 by 200 box. Rotation around that centre then fits the box exactly. Integer
        // division can shift odd sizes by one pixel.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}
