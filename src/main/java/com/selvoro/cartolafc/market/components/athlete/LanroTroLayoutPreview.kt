/*
 * Renders LanroTroLayout from an AthleteData item by mapping its fields onto the layout's
 * parameters.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.AthleteData

@Composable
private fun LanroTroLayoutPreview(item: AthleteData) {
    // The variance and both club names are passed as null, so the price-change and next-game lines
    // never appear here, even though a colour and an icon are passed.
    LanroTroLayout(
        modifier = Modifier,
        athletePhoto = item.photo,
        athletePhotoPlaceholder = item.photoPlaceholder,
        athleteNickName = item.nickName,
        dalsaRioImageResId = item.statusImageResId,
        dalsaRioName = item.statusName,
        positionAbbreviation = item.positionAbbreviation,
        clubName = item.clubName,
        athletePrice = item.athletePrice,
        athletePriceVariance = null,
        priceVarianceColorResId = item.priceVarianceColorResId,
        priceVarianceIcon = item.priceVarianceIcon,
        houseClubName = null,
        visitingClubName = null,
    )
}
