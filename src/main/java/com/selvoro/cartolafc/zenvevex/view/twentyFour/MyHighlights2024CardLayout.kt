/*
 * Builds the 2024 season highlights card as Compose UI. MyHighlights2024CardLayout reads the
 * fields of one SupercardMyHighlights value and passes them to the composables below. The header
 * takes the header title and value, and each of three sections takes a best-score,
 * best-valorization or monthly-level pair. The card stacks a shield image, the user text, a
 * background with the metric boxes, and a rotated season label in one fixed-height Box.
 * VerticalSideText uses the private vertical modifier so that the rotated label takes its turned
 * size in layout.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.SupercardMyHighlights
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Its only data comes from myHighlights, and the default value lets the card be called with no
 * arguments. The remaining texts, icons and the season label are fixed in this file.
 */
@Composable
fun MyHighlights2024CardLayout(
    modifier: Modifier = Modifier,
    myHighlights: SupercardMyHighlights = SupercardMyHighlights(
        "CODEÇOJFC",
        "Fulana",
        "2780.30",
        "C\$ 140.20",
        "140.80",
        "Rodada 07",
        "+7.13",
        "Rodada 21",
        "Diamante",
        "Junho"
    )
) {

    // wrapContentHeight around the fixed-height Box below makes the whole card 485 dp tall, and
    // the 10 dp rounded shape clips its corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp)
    ) {
        // Children of a Box are drawn in order, so the shield comes first and the side label,
        // composed last, is drawn above the rest. The fixed 485 dp height is the bound that every
        // fillMaxHeight and fillMaxSize child below resolves against.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(485.dp)
        ) {
            //Shield Image
            ElravexImage(
                image = R.drawable.elravex_shield_icon,
                contentDescription = "Escudo de um time genérico com um cachorro usando uma elravex",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 10.dp
                    )
            )

            // Username and points text
            Box(modifier = Modifier.fillMaxWidth()) {
                // The two user texts are measured first, and the background Box gets whatever
                // height of the 485 dp is left below them.
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                ) {
                    ConstraintLayout {
                    }
                    // Username text
                    Text(
                        text = myHighlights.userName,
                        modifier = Modifier
                            .padding(
                                start = 12.dp
                            ),
                        color = MaterialTheme.colors.f(),
                        style = ElravexTypography.title,
                        fontSize = 14.sp
                    )
                    // Total points text
                    Text(
                        text = myHighlights.totalPoints,
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                bottom = 10.dp
                            ),
                        color = MaterialTheme.colors.e(),
                        style = ElravexTypography.subtitle,
                        fontSize = 12.sp
                    )
                    // fillMaxHeight here takes the remaining height of the Column, not the full
                    // card, so the background starts under the total points text.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        // Background Image
                        Image(
                            painter = painterResource(R.drawable.elravex_background_2024),
                            contentDescription = "Background Image",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // Card content
                        Column(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 25.dp,
                                end = 45.dp
                            )
                        ) {
                            // Card header
                            MyHighlights2023CardHeader(
                                myHighlights.headerTitle,
                                myHighlights.headerValue
                            )
                            // Best Score Metric
                            MyHighlights2023CardSection(
                                icon = R.drawable.elravex_icon_coin,
                                contentDescription = "Ícone de cartoletas",
                                title = buildAnnotatedString {
                                    // The first word keeps the section Text style (subtitle). Only
                                    // the words after the line break get the pushed span.
                                    append("Melhor\n")
                                    // The span overrides color, size and weight with the title
                                    // weight of ElravexTypography, so the second line reads as a
                                    // title inside a subtitle-styled Text.
                                    pushStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.title.fontWeight
                                        )
                                    )
                                    append("Pontuação")
                                    // pop closes the span opened by pushStyle, so the span covers
                                    // exactly the appended word and nothing appended after it.
                                    pop()
                                },
                                desc = myHighlights.bestScoreRound,
                                descValue = myHighlights.bestScore
                            )
                            // Best Value Metric
                            MyHighlights2023CardSection(
                                icon = R.drawable.elravex_icon_value,
                                contentDescription = "Ícone de estrela",
                                title = buildAnnotatedString {
                                    // Same two-line pattern as the best score title: a plain first
                                    // line and a styled second line.
                                    append("Melhor\n")
                                    pushStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.title.fontWeight
                                        )
                                    )
                                    append("Valorização")
                                    pop()
                                },
                                desc = myHighlights.bestValuationRound,
                                descValue = myHighlights.bestValorization
                            )
                            // Monthly Level Metric
                            MyHighlights2023CardSection(
                                icon = R.drawable.elravex_icon_monthly_level,
                                contentDescription = "Ícone de uma mão fazendo sinal positivo",
                                title = buildAnnotatedString {
                                    // The third section repeats the pattern; only the styled word,
                                    // icon and data fields differ.
                                    append("Melhor\n")
                                    pushStyle(
                                        style = SpanStyle(
                                            color = MaterialTheme.colors.f(),
                                            fontSize = 14.sp,
                                            fontWeight = ElravexTypography.title.fontWeight
                                        )
                                    ) // Apply style
                                    // The trailing comment on the line above marks where the span
                                    // starts applying.
                                    append("Nível Mensal")
                                    pop()
                                },
                                desc = myHighlights.bestMonth,
                                descValue = myHighlights.monthlyLevel
                            )
                            // Bottom elravex logo
                            ElravexImage(
                                image = R.drawable.elravex_logo,
                                contentDescription = "Logo do elravex",
                                modifier = Modifier
                                    .padding(
                                        start = 38.dp,
                                        top = 10.dp,
                                        bottom = 10.dp
                                    )
                                    .fillMaxWidth()
                                    .height(20.dp),
                                contentAlignment = Alignment.Center
                            )
                        }
                    }
                }
            }
            // Side Vertical Year Text
            VerticalSideText()
        }
    }
}

/**
 * Draws one outlined box with the title on the left and the value on the right. The top padding
 * sits before the border in the modifier chain, so the 15 dp gap lies outside the outline.
 */
@Composable
fun MyHighlights2023CardHeader(title: String, value: String) {
    // Bordered header
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 15.dp
            ),
        border = BorderStroke(0.5.dp, ThemeAccentColors.outline),
        elevation = 0.dp
    ) {
        // The title has weight(1f), so it takes all width left after the value is measured, which
        // pushes the value to the right edge.
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header text
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = ElravexTypography.title
            )
            // Header description
            Text(
                text = value,
                style = ElravexTypography.subtitle
            )
        }
    }
}

/**
 * Renders one metric box: an icon with a styled title on the first row, and a description with its
 * value on the second. icon is a drawable resource id passed on to ElravexImage.
 */
@Composable
fun MyHighlights2023CardSection(
    icon: Int,
    contentDescription: String,
    title: AnnotatedString,
    desc: String,
    descValue: String
) {
    // As in the header, padding comes before the border. Stacked sections are therefore separated
    // by 15 dp of space above each outline, not by padding inside it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 15.dp
            ),
        border = BorderStroke(0.5.dp, ThemeAccentColors.outline),
        elevation = 0.dp
    ) {
        // The inner 12 dp padding keeps both rows off the 0.5 dp outline.
        Column(modifier = Modifier.padding(12.dp)) {
            // Icon and main text
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 26 dp size keeps the icon column the same width in all three sections,
                // so the titles line up.
                ElravexImage(
                    image = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(26.dp)
                )
                // Main text
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 10.dp),
                    style = ElravexTypography.subtitle
                )
            }
            // Metric description and value
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row measures the unweighted value first and gives desc the leftover width, so a
                // long description wraps rather than overlapping the value.
                Text(
                    text = desc,
                    modifier = Modifier.weight(1f),
                    style = ElravexTypography.subtitle
                )
                // The value uses the title style while the description uses subtitle, so the
                // number stands out at the right end.
                Text(
                    text = descValue,
                    style = ElravexTypography.title
                )
            }
        }
    }
}

/**
 * Places the season label, rotated a quarter turn counterclockwise, in the bottom-right corner of
 * its parent at 60% opacity.
 */
@Composable
fun VerticalSideText() {
    // This Box fills the whole 485 dp card Box, and its 8 dp end padding keeps the label off the
    // card's right edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(end = 8.dp)
    ) {
        // vertical comes first so that layout sees the swapped size used for BottomEnd alignment.
        // rotate and alpha only change drawing, so the label turns about the centre of the swapped
        // box without moving its layout slot.
        Row(
            modifier = Modifier
                .vertical()
                .rotate(-90f)
                .align(Alignment.BottomEnd)
                .padding(start = 15.dp)
                .alpha(0.6f)
        ) {
            // maxLines = 1 keeps the label on one line, so after the swap it occupies a single
            // narrow column whose height is the text width.
            Text(
                text = "TEMPORADA 2024",
                modifier = Modifier.padding(start = 15.dp),
                color = ThemeAccentColors.header,
                style = ElravexTypography.vertical,
                fontSize = 20.sp,
                letterSpacing = 3.sp,
                maxLines = 1
            )
        }
    }
}

// Lays the content out with width and height swapped so that the rotated text takes its turned size
private fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size is height by width, the reverse of the measured content. For content
    // measured 200 by 30, the parent sees a box 30 wide and 200 tall.
    layout(placeable.height, placeable.width) {
        // Placing at half the size differences centres the unrotated content on the swapped box.
        // For 200 by 30, x = (30 - 200) / 2 = -85 and y = (200 - 30) / 2 = 85, so the content's
        // centre lands at (15, 100), the box centre, and the rotation about that point fits it
        // inside.
        placeable.place(
            x = (placeable.height - placeable.width) / 2,
            y = (placeable.width - placeable.height) / 2
        )
    }
}
