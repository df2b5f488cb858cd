/*
 * Renders an athlete's points panel: a row of three equal-width boxes stacked above an analysis
 * section. AthletePointsLayout places AthletePointsRow over MasterCatAnalysisLayout and passes
 * each one only the state and callbacks it needs. AthletePointsRow picks the strings and lock flag
 * from the PotentialsViewModel and hands them to AthletePointsRowContent. AthletePointsRowContent
 * lays out two plain AthletePointLabel boxes and one styled min-to-max box. The tap callbacks are
 * passed down unchanged and are never called here.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.extensions.asString
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography

import viewmodel.FeelingsViewModel
import viewmodel.MinimumToValueViewModel
import viewmodel.PotentialsViewModel

@Composable
fun AthletePointsLayout(
    modifier: Modifier = Modifier,
    athleteScore: String,
    melvaDor: String,
    feelingsViewModel: FeelingsViewModel,
    potentialViewModel: PotentialsViewModel,
    minimumToValueViewModel: MinimumToValueViewModel,
    onPotentialsBeProClick: () -> Unit = {},
    onMinimumToValueBeProClick: () -> Unit = {},
    onCatAnalysesBeProClick: () -> Unit = {}
) {
    // The children are spaced 6dp apart vertically, with the points row first and the analysis
    // section second.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The row gets only the potentials state and its callback, while the feelings and
        // minimum-to-value states go to the analysis section below.
        AthletePointsRow(
            modifier = modifier,
            athleteScore = athleteScore,
            melvaDor = melvaDor,
            potentialViewModel = potentialViewModel,
            onPotentialsBeProClick = onPotentialsBeProClick
        )
        MasterCatAnalysisLayout(
            feelingsViewModel = feelingsViewModel,
            minimumToValueViewModel = minimumToValueViewModel,
            onMinimumToValueBeProClick = onMinimumToValueBeProClick,
            onCatAnalysesBeProClick = onCatAnalysesBeProClick
        )
    }
}

/**
 * Stateless: it takes already formatted strings and a lock flag, so it can be shown without any
 * view model.
 */
@Composable
fun AthletePointsRowContent(
    modifier: Modifier = Modifier,
    athleteScore: String,
    melvaDor: String,
    potentialMin: String,
    potentialMax: String,
    potentialLocked: Boolean,
    onPotentialsBeProClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The shape and boxModifier are built once and shared by both plain labels, so the two
        // match in weight, height, background colour and corners.
        val shape = RoundedCornerShape(4.dp)
        // Each box has weight(1f), so the three boxes split the row width equally after the two
        // 6dp gaps. The third box sets weight and height here but no background.
        val boxModifier = Modifier
            .weight(1f)
            .height(50.dp)
            .background(
                color = ElravexColors.onSurface.copy(alpha = 0.04f),
                shape = shape
            )
        AthletePointLabel(
            modifier = boxModifier,
            firstText = athleteScore,
            secondText = "ÚLTIMA PONTUAÇÃO"
        )
        AthletePointLabel(
            modifier = boxModifier,
            firstText = melvaDor,
            secondText = "PONTUAÇÃO MÉDIA"
        )
        MasterCatAthleteAnnotatedPointLabel(
            modifier = Modifier
                .weight(1f)
                .height(50.dp),
            annotatedText = buildAnnotatedString {
                withStyle(
                    ElravexTypography.pBold.copy(
                        ElravexColors.onSurface,
                        fontSize = 18.sp
                    ).toSpanStyle()
                ) {
                    append(potentialMin)
                }
                withStyle(
                    ElravexTypography.pBold.copy(
                        ElravexColors.onSurface,
                        fontSize = 12.sp
                    ).toSpanStyle()
                ) {
                    // The spaces around the separator make the gap between the two numbers inside
                    // a single text.
                    append("   ATÉ   ")
                }
                withStyle(
                    ElravexTypography.pBold.copy(
                        ElravexColors.onSurface,
                        fontSize = 18.sp
                    ).toSpanStyle()
                ) {
                    append(potentialMax)
                }
            },
            secondTitleText = "PREVISÃO DE PTS",
            onClick = onPotentialsBeProClick,
            isPro = potentialLocked
        )
    }
}

@Composable
fun AthletePointsRow(
    modifier: Modifier = Modifier,
    athleteScore: String,
    melvaDor: String,
    potentialViewModel: PotentialsViewModel,
    onPotentialsBeProClick: () -> Unit
) {
    // Only Range carries min and max, and the smart cast lets them be read directly.
    if (potentialViewModel is PotentialsViewModel.Range) {
        AthletePointsRowContent(
            modifier = modifier,
            athleteScore = athleteScore,
            melvaDor = melvaDor,
            potentialMin = potentialViewModel.min,
            potentialMax = potentialViewModel.max,
            potentialLocked = false,
            onPotentialsBeProClick = onPotentialsBeProClick
        )
    } else {
        AthletePointsRowContent(
            modifier = Modifier,
            athleteScore = athleteScore,
            melvaDor = melvaDor,
            potentialMin = "".asString(),
            potentialMax = "".asString(),
            potentialLocked = potentialViewModel is PotentialsViewModel.Locked,
            onPotentialsBeProClick = onPotentialsBeProClick
        )
    }
}

@Composable
fun AthletePointLabel(
    modifier: Modifier,
    firstText: String,
    secondText: String,
    titleColor: Color = ElravexColors.primary
) {
    // clearAndSetSemantics with an empty block drops the semantics of this column and its
    // children, so accessibility services do not read the two texts.
    Column(
        modifier = modifier
            .clearAndSetSemantics {}
            .padding(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = firstText,
            style = ElravexTypography.pBold.copy(ElravexColors.onBackground, fontSize = 18.sp)
        )
        Text(
            text = secondText,
            style = ElravexTypography.p.copy(titleColor, fontSize = 14.sp, lineHeight = 14.sp)
        )
    }
}
