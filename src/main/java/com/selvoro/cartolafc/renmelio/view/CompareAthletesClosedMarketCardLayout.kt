/*
 * Builds, in Jetpack Compose, a comparison card that puts two athletes from a
 * CompareAthletesCardViewModel side by side. CompareAthletesClosedMarketCard lays out a heading, a
 * caption, the two PlayerTipsItem cards around a central image, then AthletesPartialValues and a
 * button. Data flows one way: the view model's athleteOne and athleteTwo are only read, and user
 * actions leave through the two callback parameters. Tapping a player card calls
 * goToAthleteDetails with that athlete's id, and the button calls goToCompareAthletes. Nothing is
 * remembered between recompositions, so the card always reflects the view model it is given.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import mivolio.CompareAthletesCardViewModel
import mivolio.SelectedAthletesViewModel
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexUrlImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Both callbacks default to no-ops and the view model defaults to two identical sample athletes
 * with an empty clubEmblem, so the function can be called with no arguments, as the preview does;
 * real callers should pass all three.
 */
@Composable
fun CompareAthletesClosedMarketCard(
    goToAthleteDetails: (athleteId: Int) -> Unit = {},
    goToCompareAthletes: () -> Unit = {},
    compareAthletesViewModel: CompareAthletesCardViewModel = CompareAthletesCardViewModel(
        athleteOne = SelectedAthletesViewModel(
            nameAthlete = "Adriano",
            athleteId = 1,
            clubNameAthlete = "FLA",
            positionAbbreviationAthlete = "ATA",
            clubEmblem = "",
            minimumToValueAthlete = "1.50",
            partialValorizationAthlete = "24.00",
            scoreAthlete = " 0.10",
            athleteScoreValuation = "+C$",
            valuationIndicatorAthlete1ResId = R.drawable.ic_triangle_down,
            scoreColorAthlete1ResId = R.color.valuation_stable
        ),
        athleteTwo = SelectedAthletesViewModel(
            nameAthlete = "Adriano",
            athleteId = 1,
            clubNameAthlete = "FLA",
            positionAbbreviationAthlete = "ATA",
            clubEmblem = "",
            minimumToValueAthlete = "1.50",
            partialValorizationAthlete = "24.00",
            scoreAthlete = " 0.10",
            athleteScoreValuation = "+C$",
            valuationIndicatorAthlete1ResId = R.drawable.ic_triangle_down,
            scoreColorAthlete1ResId = R.color.valuation_stable
        )
    )
) {
    // The outer column only sizes to its content (wrapContentHeight), so the card's height is the
    // sum of the heading, the inner card's 8dp vertical padding and everything inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.a()),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "COMPARAR ATLETAS",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.a()),
            color = MaterialTheme.colors.c(),
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // The 10dp horizontal padding is applied before the card draws, so the visible card is
        // inset 10dp from each screen edge rather than filling the full width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // SpaceBetween has no spare height to spread because the column wraps its content, so
            // in practice the children stack in order: caption, player cards, value rows, button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = "Compare o mínimo para valorizar, pontuação e valorização nas parciais dos atletas.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.f(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.CaptionSmall
                )
                // The Row holds a single ConstraintLayout, and its 16dp horizontal padding adds to
                // the 16dp link margins below, putting each player card 32dp in from the inner
                // card's edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                ) {

                    // The ConstraintLayout's height comes from its tallest child, the 175dp
                    // PlayerTipsItem, because all three children are measured before
                    // wrapContentHeight resolves.
                    ConstraintLayout(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) {
                        // Three references tie the two player cards and the centre image together;
                        // each must be passed to exactly one constrainAs call or the layout cannot
                        // place it.
                        val (item1, versus, item2) = createRefs()
                        // The first card is pinned only horizontally; with no vertical link it
                        // sits at the parent's top, which works because it is the tallest child
                        // and sets the parent's height.
                        val modifierItem1 = Modifier.constrainAs(item1) {
                            start.linkTo(parent.start, 16.dp)
                        }
                        PlayerTipsItem(
                            modifier = modifierItem1,
                            athlete = compareAthletesViewModel.athleteOne,
                            seeAthleteDetails = goToAthleteDetails
                        )
                        // Mirrors the first card by linking to the parent's end, so the two cards
                        // sit at opposite sides with the free space between them.
                        val modifierItem2 = Modifier.constrainAs(item2) {
                            end.linkTo(parent.end, 16.dp)
                        }
                        // Both cards share goToAthleteDetails, and each card passes its own
                        // athleteId, so the callback tells them apart only by id; the sample
                        // defaults both use id 1.
                        PlayerTipsItem(
                            modifier = modifierItem2,
                            athlete = compareAthletesViewModel.athleteTwo,
                            seeAthleteDetails = goToAthleteDetails
                        )
                        // The image is drawn by a literal resource id, so it depends on that id
                        // still matching a resource in the built app.
                        ElravexImage(
                            2131232124,
                            null,
                            Modifier
                                .height(32.dp)
                                .width(32.dp)
                                .constrainAs(versus) {
                                    // Linking start and end to the parent centres the 32dp image
                                    // horizontally between the two cards.
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    // The 25dp bottom margin lifts the image above true centre:
                                    // with a 175dp parent, top offset is (175 − 25 − 32) / 2 =
                                    // 59dp, so its centre sits at 75dp instead of 87.5dp.
                                    bottom.linkTo(parent.bottom, 25.dp)
                                }
                        )
                    }
                }

                // Renders three value rows and their dividers directly into the inner column, so
                // they inherit its centre alignment and full width.
                AthletesPartialValues(compareAthletesViewModel)

                // The lambda wraps goToCompareAthletes so the button receives a fresh () -> Unit;
                // the top padding separates it 16dp from the last divider.
                ElravexButton(
                    text = "FAZER NOVA COMPARAÇÃO",
                    onClick = { goToCompareAthletes() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                )
            }

        }

    }
}

/**
 * Emits three rows, each a divider below it, with athlete one's value on the left, a centred
 * label, and athlete two's value on the right. It reads the two athletes once and does no
 * arithmetic; each shown value is the view model's preformatted string.
 */
@Composable
fun AthletesPartialValues(compareAthletesViewModel: CompareAthletesCardViewModel) {
    val athleteOne = compareAthletesViewModel.athleteOne
    val athleteTwo = compareAthletesViewModel.athleteTwo
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Null strings render as empty text; the colour comes from the athlete's
        // scoreColorAthlete1ResId, so that field must always hold a valid colour resource or
        // colorResource will fail.
        Text(
            text = athleteOne.partialValorizationAthlete ?: "",
            color = colorResource(id = athleteOne.scoreColorAthlete1ResId),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall
        )
        Text(
            text = "PONTUAÇÃO PARCIAL",
            color = MaterialTheme.colors.e(),
            fontSize = 10.sp,
            style = TextStyles.BodyLarge,
        )
        Text(
            text = athleteTwo.partialValorizationAthlete ?: "",
            color = colorResource(id = athleteTwo.scoreColorAthlete1ResId),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall,
        )
    }
    // Uses the fixed Colors.Indigo rather than a MaterialTheme colour, so the dividers do not
    // change with the theme.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = Colors.Indigo
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the first row, the minimum values pass no colour and fall back to whatever the
        // LabelSmall style or local content colour supplies.
        Text(
            text = athleteOne.minimumToValueAthlete ?: "",
            fontSize = 14.sp,
            style = TextStyles.LabelSmall,
        )
        Text(
            text = "MÍNIMO PARA VALORIZAR",
            color = MaterialTheme.colors.e(),
            fontSize = 10.sp,
            style = TextStyles.BodyLarge,
        )
        Text(
            text = athleteTwo.minimumToValueAthlete ?: "",
            fontSize = 14.sp,
            style = TextStyles.LabelSmall,
        )
    }
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = Colors.Indigo
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A ConstraintLayout is used instead of SpaceBetween here so the label can be centred over
        // the full width regardless of how wide each side group grows.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            val (athleteOneText, athleteTwoText, partialValorizationText) = createRefs()
            // Each side group is a wrapContentWidth row of valuation prefix, score and optional
            // indicator, so its width grows with the strings it shows.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(athleteOneText) {
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = athleteOne.athleteScoreValuation ?: "",
                    fontSize = 14.sp,
                    style = TextStyles.ValuationLabel,
                )
                Text(
                    text = athleteOne.scoreAthlete ?: "",
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall,
                )
                // A resource id of 0 is Android's null id, so it is treated as "no indicator" and
                // the image is left out rather than loaded.
                if (athleteOne.valuationIndicatorAthlete1ResId != 0) {
                    ElravexImage(
                        athleteOne.valuationIndicatorAthlete1ResId,
                        null,
                        Modifier.padding(start = 2.dp)
                    )
                }
            }
            // Linking start to the left group's start and end to the right group's end centres the
            // label across the span of both groups; since they hug the parent's edges, that is the
            // full row width.
            Text(
                text = "VALORIZAÇÃO PARCIAL",
                modifier = Modifier.constrainAs(partialValorizationText) {
                    start.linkTo(athleteOneText.start)
                    end.linkTo(athleteTwoText.end)
                    // Top and bottom links to the parent centre the label vertically, while the
                    // side groups, linked only horizontally, sit at the top.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colors.e(),
                fontSize = 10.sp,
                style = TextStyles.BodyLarge,
            )
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(athleteTwoText) {
                        end.linkTo(parent.end)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = athleteTwo.athleteScoreValuation ?: "",
                    fontSize = 14.sp,
                    style = TextStyles.ValuationLabel,
                )
                Text(
                    text = athleteTwo.scoreAthlete ?: "",
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall,
                )
                if (athleteTwo.valuationIndicatorAthlete1ResId != 0) {
                    ElravexImage(
                        athleteTwo.valuationIndicatorAthlete1ResId,
                        null,
                        Modifier.padding(start = 2.dp)
                    )
                }
            }
        }
    }
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = Colors.Indigo
    )
}

/**
 * The opt-in is needed because the clickable Card overload with onClick is marked experimental in
 * Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerTipsItem(
    modifier: Modifier = Modifier,
    athlete: SelectedAthletesViewModel,
    seeAthleteDetails: (athleteId: Int) -> Unit = {}
) {
    // Padding is applied after the fixed size, so the card keeps its 140 by 175dp footprint but
    // draws only a 140 by 143dp surface, leaving 16dp of empty space above and below.
    Card(
        modifier = modifier
            .width(140.dp)
            .height(175.dp)
            .padding(vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.a()),
        onClick = {
            athlete.athleteId?.let { athleteId ->
                seeAthleteDetails(
                    athleteId
                )
            }

        }
    ) {

        // SpaceEvenly has little effect here because the lower column fills the remaining height,
        // leaving no free space to spread.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null clubEmblem becomes an empty URL, and athlete.clubEmblemPlaceholder is passed
            // alongside it; the 80dp box with 10dp top and 8dp bottom padding leaves 62dp of
            // height for the emblem.
            ElravexUrlImage(
                athlete.clubEmblem ?: "",
                null,
                Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .padding(top = 10.dp, bottom = 8.dp),
                true,
                athlete.clubEmblemPlaceholder,
                ContentScale.Fit
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Colors.Indigo
            )
            // fillMaxHeight makes this column take whatever height remains below the emblem and
            // divider, so its background fills the lower part of the card.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.a()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One line with an ellipsis keeps long names from pushing the rows below out of
                // the fixed-height card.
                Text(
                    text = athlete.nameAthlete ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.f(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.PrimaryStyle
                )
                Row(
                    modifier = Modifier.padding(bottom = 6.dp)
                ) {
                    Text(
                        text = athlete.positionAbbreviationAthlete ?: "",
                        modifier = Modifier.padding(end = 3.dp),
                        color = MaterialTheme.colors.e(),
                        fontSize = 12.sp,
                        style = TextStyles.PrimaryStyle
                    )
                    // Only the club name is ellipsized; the position abbreviation before it keeps
                    // its full width and 3dp gap.
                    Text(
                        text = athlete.clubNameAthlete ?: "",
                        color = MaterialTheme.colors.e(),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.CaptionSmall
                    )
                }
                // The label is static text; the whole card handles the tap, not this text.
                Text(
                    text = "DETALHE DO ATLETA",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = MaterialTheme.colors.g(),
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.ButtonLabel
                )
            }
        }
    }
}

/**
 * ElravexTheme is needed because the card reads MaterialTheme colours.
 */
@Preview
@Composable
fun CompareAthletesCardPreview() {
    ElravexTheme {
        // Called with no arguments, so the preview shows the two sample athletes and its callbacks
        // do nothing.
        CompareAthletesClosedMarketCard()
    }
}
