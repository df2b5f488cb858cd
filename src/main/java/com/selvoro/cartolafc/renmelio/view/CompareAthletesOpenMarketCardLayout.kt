/*
 * Draws the open-market card for comparing two athletes: a title, a card showing both athletes
 * side by side, a stack of stat rows, and two navigation buttons. CompareAthletesOpenMarketCard
 * reads both athletes from one CompareAthletesModel and passes the same model to
 * AthletesPartialValues. AthletesPartialValues lays out the stat rows in a fixed order, separated
 * by DividerRow. Each stat row puts athlete one's value on the left, a caption in the middle and
 * athlete two's value on the right. Navigation leaves this code only through the three callbacks:
 * an athlete card reports its athleteId, and the buttons call their lambdas with no arguments.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import app.athletes.model.CompareAthletesModel
import app.athletes.model.SelectedAthleteModel

/**
 * Builds the whole card from one model. Every parameter has a default, so a call with no arguments
 * shows two default SelectedAthleteModel() athletes and does nothing on any click.
 */
@Composable
fun CompareAthletesOpenMarketCard(
    goToAthleteDetails: (Int) -> Unit = {},
    goToCompareAthletes: () -> Unit = {},
    goToMarketAthletes: () -> Unit = {},
    compareAthletesViewModel: CompareAthletesModel = CompareAthletesModel(
        athleteOne = SelectedAthleteModel(),
        athleteTwo = SelectedAthleteModel(),
    ),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The background comes after align in the chain, so it fills only the text's own measured
        // width, not the full column width.
        Text(
            text = "COMPARAR ATLETAS",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(color = MaterialTheme.colors.primary),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )
        // The padding comes before the card's shape and surface in the modifier chain, so it works
        // as an outer margin: the visible card is 20dp narrower than the column, with 8dp of clear
        // space above and below.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Compare os atletas disponíveis no mercado para auxiliar na montagem do seu time na rodada.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.CaptionSmall
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                ) {
                    // Athlete one is pinned to the start edge and athlete two to the end edge.
                    // Neither card has a vertical constraint, so both sit at the top of the
                    // layout.
                    ConstraintLayout(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) {
                        val (athleteOneCard, athleteTwoCard) = createRefs()
                        // A null athlete skips its card, but its reference from createRefs is
                        // still created, so that side simply stays empty.
                        compareAthletesViewModel.athleteOne?.let { athleteOne ->
                            AthleteItemCard(
                                modifier = Modifier.constrainAs(athleteOneCard) {
                                    start.linkTo(parent.start)
                                },
                                athlete = athleteOne,
                                onClick = goToAthleteDetails,
                            )
                        }
                        compareAthletesViewModel.athleteTwo?.let { athleteTwo ->
                            AthleteItemCard(
                                modifier = Modifier.constrainAs(athleteTwoCard) {
                                    end.linkTo(parent.end)
                                },
                                athlete = athleteTwo,
                                onClick = goToAthleteDetails,
                            )
                        }
                    }
                }
                // AthletesPartialValues has no container of its own, so its rows and dividers go
                // straight into this Column, between the athlete cards and the buttons.
                AthletesPartialValues(
                    compareAthletesViewModel = compareAthletesViewModel
                )
                ElravexButton(
                    text = "FAZER NOVA COMPARAÇÃO",
                    onClick = { goToCompareAthletes() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                )
                // Same size and padding as the button above; only ButtonColorEnum.WHITE sets it
                // apart.
                ElravexButton(
                    text = "MERCADO DE ATLETA",
                    onClick = { goToMarketAthletes() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    colorEnum = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

/**
 * Emits LastScoreRow, MinimumToValueRow, MelvaDorPointsRow, AthletePriceRow, NextGameRow and
 * StatusAthletesRow in that order. Each row is followed by a DividerRow, so the block ends with a
 * divider. It must be called inside a column-like parent, since it stacks nothing itself.
 */
@Composable
fun AthletesPartialValues(
    compareAthletesViewModel: CompareAthletesModel
) {
    // One modifier is shared by all six rows, so changing it changes every row: full width, 16dp
    // on each side and 5dp above and below.
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 5.dp)
    LastScoreRow(
        modifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
    MinimumToValueRow(
        rowModifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
    MelvaDorPointsRow(
        rowModifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
    AthletePriceRow(
        rowModifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
    NextGameRow(
        rowModifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
    StatusAthletesRow(
        rowModifier = rowModifier,
        compareAthletesViewModel = compareAthletesViewModel
    )
    DividerRow()
}

/**
 * Clicks forward athleteId only when it is non-null; with a null id the click is ignored.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AthleteItemCard(
    modifier: Modifier,
    athlete: SelectedAthleteModel,
    onClick: (idAthleteOne: Int) -> Unit = {},
) {
    // The chain sets 140dp by 175dp, then 16dp of vertical padding. That padding comes before the
    // card's border and background, so the bordered card is 140dp by 143dp (175 − 2×16) inside a
    // 175dp slot.
    Card(
        onClick = { athlete.athleteId?.let(onClick) },
        modifier = modifier
            .width(140.dp)
            .height(175.dp)
            .padding(vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
    ) {
        // Only the name is drawn, as empty text when nameAthlete is null.
        Text(
            text = athlete.nameAthlete.orEmpty(),
            fontSize = 12.sp,
            style = TextStyles.CaptionSmall
        )
    }
}

/**
 * Each side shows the athlete's name and, when statusAthleteIcon is non-null, a status icon beside
 * it. The name Text is always present, so the side group keeps its slot even with no data.
 */
@Composable
fun StatusAthletesRow(
    rowModifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val athleteOne = compareAthletesViewModel.athleteOne
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = athleteOne?.nameAthlete.orEmpty(),
                fontSize = 12.sp,
                style = TextStyles.CaptionSmall
            )
            // The 20dp icon with 2dp of start padding leaves an 18dp-wide drawing area. This copy
            // uses ElravexImage's default content scale, while athlete two's copy passes
            // ContentScale.Fit.
            athleteOne?.statusAthleteIcon?.let {
                ElravexImage(
                    resId = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 2.dp)
                )
            }
        }
        Text(
            text = "STATUS",
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.TitleStyle
        )
        val athleteTwo = compareAthletesViewModel.athleteTwo
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = athleteTwo?.nameAthlete.orEmpty(),
                fontSize = 12.sp,
                style = TextStyles.CaptionSmall
            )
            athleteTwo?.statusAthleteIcon?.let {
                ElravexImage(
                    resId = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 2.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Shows averageScoreAthlete on each side. orEmpty keeps both side Texts present when a value is
 * null; without them, SpaceBetween would have only two children and would push the caption to an
 * edge.
 */
@Composable
fun MelvaDorPointsRow(
    rowModifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    // SpaceBetween splits the spare width equally between the two gaps, so the caption is centred
    // between the values, not in the row. Example: in a 300dp row with values 40dp and 20dp wide
    // and a 100dp caption, each gap is 70dp, so the caption spans 110–210dp and is centred at 160
    // rather than 150.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val athleteOne = compareAthletesViewModel.athleteOne
        Text(
            text = athleteOne?.averageScoreAthlete.orEmpty(),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall
        )
        Text(
            text = "MÉDIA DE PONTOS",
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.TitleStyle
        )
        val athleteTwo = compareAthletesViewModel.athleteTwo
        Text(
            text = athleteTwo?.averageScoreAthlete.orEmpty(),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall
        )
    }
}

/**
 * Same three-slot layout as the other stat rows, using lastScoreAthlete. This one names its
 * parameter modifier instead of rowModifier.
 */
@Composable
fun LastScoreRow(
    modifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val athleteOne = compareAthletesViewModel.athleteOne
        Text(
            text = athleteOne?.lastScoreAthlete.orEmpty(),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall
        )
        Text(
            text = "ÚLTIMA PONTUAÇÃO",
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.TitleStyle
        )
        val athleteTwo = compareAthletesViewModel.athleteTwo
        Text(
            text = athleteTwo?.lastScoreAthlete.orEmpty(),
            fontSize = 14.sp,
            style = TextStyles.LabelSmall
        )
    }
}

/**
 * The outer Row has a single ConstraintLayout child, so its SpaceBetween has no effect here. The
 * ConstraintLayout does the placing.
 */
@Composable
fun AthletePriceRow(
    rowModifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (athleteOnePrice, athleteTwoPrice, priceLabel) = createRefs()
            // Athlete one's price group is pinned to the start edge. The literal "C$ " prefix is
            // drawn even when athletePrice is null, so the group never collapses to nothing.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(athleteOnePrice) {
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "C$ ", fontSize = 14.sp, style = TextStyles.ButtonLabel)
                val athleteOne = compareAthletesViewModel.athleteOne
                Text(
                    text = athleteOne?.athletePrice.orEmpty(),
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall
                )
            }
            // The caption's start is tied to athlete one's price group and its end to athlete
            // two's, so it centres in the gap between them. If either price group's constraints
            // change, the caption moves with them.
            Text(
                text = "PREÇO DO ATLETA",
                modifier = Modifier.constrainAs(priceLabel) {
                    start.linkTo(athleteOnePrice.end)
                    end.linkTo(athleteTwoPrice.start)
                },
                color = MaterialTheme.colors.onSurface,
                fontSize = 10.sp,
                style = TextStyles.TitleStyle
            )
            // Athlete two's price group mirrors athlete one's but is pinned to the end edge.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(athleteTwoPrice) {
                        end.linkTo(parent.end)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "C$ ", fontSize = 14.sp, style = TextStyles.ButtonLabel)
                val athleteTwo = compareAthletesViewModel.athleteTwo
                Text(
                    text = athleteTwo?.athletePrice.orEmpty(),
                    fontSize = 14.sp,
                    style = TextStyles.LabelSmall
                )
            }
        }
    }
}

/**
 * Shows minimumToValueAthlete on each side, with the same three-slot pattern and null-to-empty
 * handling as the other stat rows.
 */
@Composable
fun MinimumToValueRow(
    rowModifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val athleteOne = compareAthletesViewModel.athleteOne
        Text(
            text = athleteOne?.minimumToValueAthlete.orEmpty(), fontSize = 14.sp, style = TextStyles.LabelSmall
        )
        Text(
            text = "MÍNIMO PARA VALORIZAR",
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.TitleStyle
        )
        val athleteTwo = compareAthletesViewModel.athleteTwo
        Text(
            text = athleteTwo?.minimumToValueAthlete.orEmpty(), fontSize = 14.sp, style = TextStyles.LabelSmall
        )
    }
}

/**
 * For each athlete, athleteNextGameClubImage goes in the left crest slot and athleteClubImage in
 * the right. A null athlete passes two null URLs.
 */
@Composable
fun NextGameRow(
    rowModifier: Modifier,
    compareAthletesViewModel: CompareAthletesModel,
) {
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val athlete = compareAthletesViewModel.athleteOne
        NextGameLayout(
            urlTeamOne = athlete?.athleteNextGameClubImage,
            urlTeamTwo = athlete?.athleteClubImage
        )
        Text(
            text = "PRÓXIMO CONFRONTO",
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.TitleStyle
        )
        val athleteTwo = compareAthletesViewModel.athleteTwo
        NextGameLayout(
            urlTeamOne = athleteTwo?.athleteNextGameClubImage,
            urlTeamTwo = athleteTwo?.athleteClubImage
        )
    }
}

/**
 * Null URLs become empty strings before reaching ElravexImage, and both crests are given the same
 * placeholder resource.
 */
@Composable
fun NextGameLayout(
    urlTeamOne: String?,
    urlTeamTwo: String?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Size 20dp followed by 2dp of end padding leaves an 18dp-wide crest, with the gap facing
        // the "X".
        ElravexImage(
            url = urlTeamOne.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 2.dp),
            // drawable resource shown in place of the crest
            placeholder = 2131232584
        )
        Text(
            text = "X",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
        // Mirrors the first crest, with the 2dp gap on the start side so both gaps face the "X".
        ElravexImage(
            url = urlTeamTwo.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(start = 2.dp),
            placeholder = 2131232584
        )
    }
}

/**
 * Draws a full-width 1dp line in Colors.Indigo. AthletesPartialValues calls it after every stat
 * row, including the last one.
 */
@Composable
fun DividerRow() {
    Divider(
        color = Colors.Indigo,
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    )
}
