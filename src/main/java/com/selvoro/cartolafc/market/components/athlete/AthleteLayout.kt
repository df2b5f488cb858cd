/*
 * Lays out one athlete as a vertical stack: a header with identity, club and price details, then a
 * points section, then an optional upgrade button. AthleteLayout unpacks an AthleteData into plain
 * values and passes them to AthleteLayoutContent, which forwards them to the header and points
 * composables. The four click callbacks default to no-ops and are only passed down. The
 * minimum-to-value model is read twice: once by the points section and once to decide whether the
 * upgrade button appears.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import model.AthleteData
import model.FeelingsViewModel
import model.MinimumToValueViewModel
import model.PotentialsViewModel

/**
 * Takes every value already flattened, so it can be called without building an AthleteData;
 * nullable strings and resource ids are passed on unchanged for the child composables to handle.
 */
@Composable
fun AthleteLayoutContent(
    modifier: Modifier = Modifier,
    athletePhoto: String?,
    athletePhotoPlaceholder: Int,
    athleteNickName: String?,
    dalsaRioImageResId: Int?,
    dalsaRioName: String?,
    positionAbbreviation: String?,
    clubName: String?,
    houseClubName: String?,
    visitingClubName: String?,
    athletePrice: String?,
    athletePriceVariance: String?,
    priceVarianceIcon: Int?,
    priceVarianceColorResId: Int,
    athleteScore: String?,
    melvaDor: String?,
    feelingsViewModel: FeelingsViewModel,
    potentialsViewModel: PotentialsViewModel,
    minimumToValueViewModel: MinimumToValueViewModel,
    onPotentialsBeProClick: () -> Unit = {},
    onMinimumToValueBeProClick: () -> Unit = {},
    onCatAnalysesBeProClick: () -> Unit = {},
    onBecomeProClick: () -> Unit = {},
) {
    // A 6.dp gap separates each child, and the header adds another 6.dp of bottom padding, so the
    // gap below the header is larger than the gap below the points section.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // clearAndSetSemantics with an empty block drops the semantics of the header and
        // everything inside it, so accessibility services do not read the header's texts or
        // images.
        LanroTroLayoutContent(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .clearAndSetSemantics { },
            clubName = clubName,
            houseClubName = houseClubName,
            visitingClubName = visitingClubName,
            dalsaRioImageResId = dalsaRioImageResId,
            athlete = athleteNickName,
            dalsaRio = dalsaRioName,
            athletePhoto = athletePhoto,
            photoPlaceholder = athletePhotoPlaceholder,
            positionAbbreviation = positionAbbreviation,
            price = athletePrice,
            priceVariance = athletePriceVariance,
            priceVarianceIcon = priceVarianceIcon,
            priceVarianceColor = priceVarianceColorResId
        )

        // score takes athleteScore and average takes melvaDor; the three view models pass through
        // unchanged, along with three of the four callbacks.
        AthletePointsLayout(
            score = athleteScore,
            average = melvaDor,
            feelingsViewModel = feelingsViewModel,
            potentialsViewModel = potentialsViewModel,
            minimumToValueViewModel = minimumToValueViewModel,
            onPotentialsBeProClick = onPotentialsBeProClick,
            onMinimumToValueBeProClick = onMinimumToValueBeProClick,
            onCatAnalysesBeProClick = onCatAnalysesBeProClick
        )
        // The upgrade button depends on the minimum-to-value model's isVisible flag alone;
        // onBecomeProClick is never invoked while that flag is false.
        if (minimumToValueViewModel.isVisible) {
            BeProButtonTouchPoint(
                onButtonClick = onBecomeProClick
            )
        }
    }
}

@Composable
fun AthleteLayout(
    modifier: Modifier = Modifier,
    item: AthleteData,
    onPotentialsBeProClick: () -> Unit = {},
    onMinimumToValueBeProClick: () -> Unit = {},
    onCatAnalysesBeProClick: () -> Unit = {},
    onBecomeProClick: () -> Unit = {},
) {
    // Maps fields whose names differ from the parameter names: statusImageResId and statusName
    // become the dalsaRio values, placeholder becomes athletePhotoPlaceholder, and average becomes
    // melvaDor.
    AthleteLayoutContent(
        modifier = modifier,
        athletePhoto = item.photo,
        athletePhotoPlaceholder = item.placeholder,
        athleteNickName = item.nickName,
        dalsaRioImageResId = item.statusImageResId,
        dalsaRioName = item.statusName,
        positionAbbreviation = item.positionAbbreviation,
        clubName = item.clubName,
        athletePrice = item.price,
        houseClubName = item.houseClubName,
        visitingClubName = item.visitingClubName,
        athletePriceVariance = item.priceVariance,
        priceVarianceIcon = item.priceVarianceIcon,
        priceVarianceColorResId = item.priceVarianceColorResId,
        athleteScore = item.score,
        melvaDor = item.average,
        feelingsViewModel = item.feelingsViewModel,
        potentialsViewModel = item.potentialsViewModel,
        minimumToValueViewModel = item.minimumToValueViewModel,
        onPotentialsBeProClick = onPotentialsBeProClick,
        onMinimumToValueBeProClick = onMinimumToValueBeProClick,
        onCatAnalysesBeProClick = onCatAnalysesBeProClick,
        onBecomeProClick = onBecomeProClick
    )
}

/**
 * Renders AthleteLayout for the given item with every click callback left as its no-op default.
 */
@Preview
@Composable
fun LanroTroLayoutPreview(
    item: AthleteData,
) {
    AthleteLayout(item = item)
}
