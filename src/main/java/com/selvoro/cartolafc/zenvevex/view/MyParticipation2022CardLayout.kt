/*
 * Builds a fixed-height Compose card that shows one participation record: a title, the team and
 * player names, a bordered box with two final positions, three icon/title/value rows, a logo and a
 * faded sideways caption. MyParticipation2022CardLayout reads the fields of a
 * SuperCardItem.MyParticipation2022 and hands them to MyParticipationCardHeader and
 * MyParticipationCardSection, while VerticalSideText takes no data. The root Box stacks its
 * children in the order they are declared, so the right strip and the shield are drawn first and
 * the content column covers them. The vertical caption comes last and is drawn over everything.
 * Nothing is remembered between recompositions, so the output depends only on the parameters.
 */
package com.selvoro.cartolafc.zenvevex.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.BodyLarge
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.LabelSmall
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.ScoreStyle
import com.selvoro.cartolafc.ui.theme.SubtitleStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * The default item lets the card be called with no arguments, as DefaultPreview does; any caller
 * passing real data supplies its own item.
 */
@Composable
internal fun MyParticipation2022CardLayout(
    modifier: Modifier = Modifier,
    myParticipation: SuperCardItem.MyParticipation2022 = SuperCardItem.MyParticipation2022(
        "Exemplo FC",
        "Cartoleiro Exemplo",
        "9999999º",
        "9999999º",
        "17",
        "24",
        "15",
    ),
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
    ) {
        // The fixed 485dp height gives the strip and VerticalSideText, which both use
        // fillMaxHeight, a definite height to fill inside a card that otherwise wraps its content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp),
        ) {
            // Colored strip along the right edge
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(30.dp)
                    .background(Colors.Pearl, RectangleShape)
                    .align(Alignment.BottomEnd),
            )

            // Declared before the content column, so any text that reaches the top-right corner is
            // drawn over the shield rather than under it.
            ElravexImage(
                resourceId = R.drawable.ic_supercard_generic_team_shield,
                contentDescription = "Escudo de um time genérico com uma bola de futebol vestindo uma elravex",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp),
            )

            // The 30dp end padding equals the strip's width, so the content column ends where the
            // strip begins and never runs under it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 30.dp),
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 26.dp,
                        end = 12.dp,
                    ),
                ) {
                    // The fixed 22dp height sets this line's box no matter what line height
                    // SubtitleStyle brings, which keeps the two title lines packed close together.
                    Text(
                        text = "MINHA",
                        modifier = Modifier.height(22.dp),
                        color = Colors.Pearl,
                        fontSize = 20.sp,
                        style = SubtitleStyle,
                    )
                    Text(
                        text = "PARTICIPAÇÃO",
                        color = Colors.Pearl,
                        fontSize = 25.sp,
                        style = ScoreStyle,
                    )
                    // Team and player names take their colors from MaterialTheme, so they follow
                    // the active theme, while the title lines above use the fixed Pearl color.
                    Text(
                        text = myParticipation.teamName,
                        modifier = Modifier.padding(top = 7.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        style = PrimaryStyle,
                    )
                    Text(
                        text = myParticipation.playerName,
                        color = MaterialTheme.colors.secondary,
                        fontSize = 10.sp,
                        style = TitleStyle,
                    )

                    // The header's first parameter, labelled "Liga PRO", receives
                    // proLeaguePosition and its second, labelled "Liga Nacional", receives
                    // nationalLeaguePosition; the parameter names score and patrimony do not
                    // describe these values.
                    MyParticipationCardHeader(myParticipation.proLeaguePosition, myParticipation.nationalLeaguePosition)

                    //Content info
                    MyParticipationCardSection(
                        iconId = R.drawable.ic_supercard_my_participation_2022_shield,
                        iconDescription = "Escudo de um clube genérico, branco num círculo amarelo",
                        title = "Número de\ncompetições",
                        value = myParticipation.competitionCount,
                    )

                    // Each section is its own bordered card with 18dp of top padding, so the three
                    // rows are stacked with even gaps.
                    MyParticipationCardSection(
                        iconId = R.drawable.ic_supercard_my_participation_2022_board,
                        iconDescription = "Prancheta branca num círculo amarelo",
                        title = "Rodadas\nescaladas",
                        value = myParticipation.playedRounds,
                    )

                    MyParticipationCardSection(
                        iconId = R.drawable.ic_supercard_my_participation_2022_friends,
                        iconDescription = "Ícone de duas pessoas num círculo amarelo",
                        title = "Amigos\nno Elravex",
                        value = myParticipation.friendCount,
                    )

                    // fillMaxWidth with Alignment.Center centers the logo horizontally inside a
                    // 15dp-tall box, and the Pearl tint replaces the drawable's own colors.
                    ElravexImage(
                        resourceId = R.drawable.ic_elravex_branded,
                        contentDescription = "Logo do elravex",
                        modifier = Modifier
                            .padding(top = 35.dp)
                            .fillMaxWidth()
                            .height(15.dp),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Colors.Pearl),
                    )
                }
            }

            // Placed last in the root Box, so the faded caption is drawn above the strip and the
            // content.
            VerticalSideText()
        }
    }
}

/**
 * Shows two position strings side by side under a "Posição Final" label, each under its own league
 * name.
 */
@Composable
internal fun MyParticipationCardHeader(
    score: String,
    patrimony: String,
) {
    // The padding comes after the size modifiers and outside the border, so the 18dp gap sits
    // above the outline and not inside it; zero elevation leaves the thin border as the only edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 18.dp),
        border = BorderStroke(0.5.dp, Colors.White),
        elevation = 0.dp,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "Posição Final",
                modifier = Modifier.padding(vertical = 6.dp),
                color = Colors.Pearl,
                fontSize = 10.sp,
                style = TitleStyle,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both columns use weight 1 with fill, so they split whatever width the 0.5dp
                // divider leaves: a 300dp row gives each column 149.75dp, which keeps the divider
                // centered.
                Column(
                    modifier = Modifier.weight(1.0f, true),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Liga PRO",
                        color = MaterialTheme.colors.secondary,
                        fontSize = 10.sp,
                        style = TitleStyle,
                    )
                    Text(
                        text = score,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 34.sp,
                        style = BodyLarge,
                    )
                }

                // A divider given a fixed height and a tiny width works here as a vertical
                // separator, and the row's CenterVertically keeps it level with the taller columns
                // beside it.
                Divider(
                    modifier = Modifier
                        .height(36.dp)
                        .width(0.5.dp)
                        .padding(),
                    color = Colors.White,
                )

                Column(
                    modifier = Modifier.weight(1.0f, true),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Liga Nacional",
                        color = MaterialTheme.colors.secondary,
                        fontSize = 10.sp,
                        style = TitleStyle,
                    )
                    Text(
                        text = patrimony,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 34.sp,
                        style = BodyLarge,
                    )
                }
            }
        }
    }
}

/**
 * One bordered row with an icon and a title pinned to the start and a value pinned to the end.
 */
@Composable
internal fun MyParticipationCardSection(
    @DrawableRes iconId: Int,
    iconDescription: String?,
    title: String,
    value: String,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 18.dp),
        border = BorderStroke(0.5.dp, Colors.White),
        elevation = 0.dp,
    ) {
        // ConstraintLayout lets the icon and title sit at the start while the value is pushed to
        // the far end without a spacer; its padding keeps all three off the border.
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
        ) {
            // createRefs returns references that are destructured here, one for each child
            // constrained below.
            val (imageId, titleId, valueId) = createRefs()

            ElravexImage(
                resourceId = iconId,
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(imageId) {
                        // Linking both top and bottom to the parent centers the icon vertically,
                        // so it lines up with the middle of two-line titles such as "Número
                        // de\ncompetições".
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
            )

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleId) {
                    // The title starts 6dp after the icon's end, so its position follows the
                    // icon's 20dp size.
                    start.linkTo(imageId.end, 6.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = TitleStyle,
            )

            Text(
                text = value,
                modifier = Modifier.constrainAs(valueId) {
                    // Only the end is linked horizontally, so the value is right-aligned and keeps
                    // its natural width.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = LabelSmall,
            )
        }
    }
}

/**
 * Draws the faded "MINHA PARTICIPAÇÃO 2022" caption turned a quarter turn, so it runs up the right
 * edge of the card.
 */
@Composable
internal fun VerticalSideText() {
    // Fills the parent, here the 485dp root Box, so BottomEnd alignment puts the caption at the
    // card's lower right corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        Row(
            modifier = Modifier
                // Swaps the measured width and height so the rotated row occupies its rotated bounds
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Worked example: a row measured at 200×24 px reports a 24×200 size and is
                    // placed at x = -(100 - 12) = -88 and y = -(12 - 100) = 88, which puts its
                    // center at (12, 100), the center of the reported box, so rotating about that
                    // center fills the box exactly.
                    layout(placeable.height, placeable.width) {
                        // rotate(-90f) turns the row counterclockwise, so the text reads from
                        // bottom to top. Its start padding, applied inside the rotation, ends up
                        // as the gap at the bottom of the caption.
                        placeable.place(
                            x = -(placeable.width / 2 - placeable.height / 2),
                            y = -(placeable.height / 2 - placeable.width / 2),
                        )
                    }
                }
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 12.dp, bottom = 2.dp)
                .alpha(0.2f),
        ) {
            Text(
                text = "MINHA",
                modifier = Modifier,
                color = Colors.Ivory,
                fontSize = 20.sp,
                style = SubtitleStyle,
            )
            // The 4dp start padding separates the two words, which are set in different styles at
            // the same size and color.
            Text(
                text = "PARTICIPAÇÃO 2022",
                modifier = Modifier.padding(start = 4.dp),
                color = Colors.Ivory,
                fontSize = 20.sp,
                style = ScoreStyle,
            )
        }
    }
}

/**
 * Renders the card in the IDE preview with a background behind it.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    ElravexTheme {
        // Called with no arguments, so the preview shows the default sample item from the layout's
        // parameter.
        MyParticipation2022CardLayout()
    }
}
