/*
 * Builds one market row for an athlete, with the photo and text details on the left and the price
 * and an optional price change on the right. LanroTroLayout splits the row in two. It passes the
 * identity fields to AthleteBasicInfoLayout, which places the photo beside AthleteTextInfoLayout's
 * stacked name and status, position and club, and next-game lines. It passes the price fields to
 * AthletePriceAndValuationLayout. The status icon, the next game, the price change and its icon
 * are each left out when their nullable inputs are null, so callers choose what shows only by what
 * they pass.
 */
package com.selvoro.cartolafc.market.components.athlete

import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.market.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Places the photo on the left, vertically centred against the text column. houseClubName and
 * visitingClubName are passed straight through, so the next-game line appears only when both are
 * non-null.
 */
@Composable
fun AthleteBasicInfoLayout(
    modifier: Modifier = Modifier,
    athletePhoto: String,
    @DrawableRes athletePhotoPlaceholder: Int,
    athleteNickName: String,
    @DrawableRes dalsaRioImageResId: Int?,
    dalsaRioName: String,
    positionAbbreviation: String,
    clubName: String,
    houseClubName: String?,
    visitingClubName: String?
) {
    // The photo slot is 58dp including an 8dp end padding, which leaves a 50dp-wide area for the
    // image and makes the padding the gap before the text.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Foto
        ElravexImageFromUrl(
            athletePhoto,
            null,
            modifier = Modifier
                .size(58.dp)
                .padding(end = 8.dp),
            placeholderResId = athletePhotoPlaceholder,
        )

        AthleteTextInfoLayout(
            athleteNickName = athleteNickName,
            dalsaRioImageResId = dalsaRioImageResId,
            dalsaRioName = dalsaRioName,
            positionAbbreviation = positionAbbreviation,
            clubName = clubName,
            houseClubName = houseClubName,
            visitingClubName = visitingClubName
        )
    }
}

/**
 * Because the trailing optional parameters default to null, a caller that passes only the required
 * ones gets a row with no next game and no price change.
 */
@Composable
fun LanroTroLayout(
    modifier: Modifier = Modifier,
    athletePhoto: String,
    @DrawableRes athletePhotoPlaceholder: Int,
    athleteNickName: String,
    @DrawableRes dalsaRioImageResId: Int?,
    dalsaRioName: String,
    positionAbbreviation: String,
    clubName: String,
    athletePrice: String,
    houseClubName: String? = null,
    visitingClubName: String? = null,
    athletePriceVariance: String? = null,
    @ColorRes priceVarianceColorResId: Int? = null,
    @DrawableRes priceVarianceIcon: Int? = null,
) {
    // The row fills the width and is only as tall as its content, and SpaceBetween pushes the
    // price column against the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes this block measure after the unweighted price column, so the price
        // keeps its full width and a long name or club is limited to the space that remains.
        AthleteBasicInfoLayout(
            modifier = Modifier.weight(1f),
            athletePhoto = athletePhoto,
            athletePhotoPlaceholder = athletePhotoPlaceholder,
            athleteNickName = athleteNickName,
            dalsaRioImageResId = dalsaRioImageResId,
            dalsaRioName = dalsaRioName,
            positionAbbreviation = positionAbbreviation,
            clubName = clubName,
            houseClubName = houseClubName,
            visitingClubName = visitingClubName
        )
        // Preço + var.
        AthletePriceAndValuationLayout(
            athletePrice = athletePrice,
            athletePriceVariance = athletePriceVariance,
            priceVarianceColorResId = priceVarianceColorResId,
            priceVarianceIcon = priceVarianceIcon
        )
    }
}

/**
 * Shows the nickname on one line with the status icon 8dp after it. The icon is announced as
 * dalsaRioName, which is not otherwise displayed.
 */
@Composable
fun AthleteNameAndStatus(
    modifier: Modifier = Modifier,
    athleteNickName: String,
    @DrawableRes statusImageResId: Int?,
    dalsaRioName: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            athleteNickName,
            style = ElravexTypography.body.copy(
                color = ElravexColors.onSurface,
            ),
            maxLines = 1,
        )

        // When statusImageResId is null there is only one child, so no icon and no extra spacing
        // are added.
        statusImageResId?.let { drawableId ->
            ElravexImage(
                resourceId = drawableId,
                contentDescription = dalsaRioName,
            )
        }
    }
}

/**
 * Shows the two club names 2dp either side of a 6dp versus icon, each limited to one line.
 */
@Composable
fun AthleteNextGame(
    modifier: Modifier = Modifier,
    houseClubName: String,
    visitingClubName: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            houseClubName,
            style = ElravexTypography.caption.copy(
                color = ElravexColors.onSurfaceVariant,
            ),
            maxLines = 1,
        )

        ElravexImage(
            resourceId = R.drawable.ic_vs,
            contentDescription = "versus",
            modifier = Modifier.size(6.dp)
        )

        Text(
            visitingClubName,
            style = ElravexTypography.caption.copy(
                color = ElravexColors.onSurfaceVariant,
            ),
            maxLines = 1,
        )
    }
}

/**
 * Puts the position abbreviation and the club name on one line, 4dp apart, both at 10sp. The
 * abbreviation is bold, slightly tightened, and drawn in the muted colour at 68% alpha.
 */
@Composable
fun AthletePositionAndClub(
    modifier: Modifier = Modifier,
    positionAbbreviation: String,
    clubName: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Abreviação da posição ("MEI", "ATA", etc.)
        Text(
            positionAbbreviation,
            style = ElravexTypography.overline.copy(
                color = ElravexColors.onSurfaceMuted.copy(0.68f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.03).em,
            ),
        )

        // Nome do time ("Cruzeiro", "Vasco", etc.)
        Text(
            clubName,
            style = ElravexTypography.caption.copy(
                color = ElravexColors.onSurfaceVariant,
                fontSize = 10.sp
            ),
            maxLines = 1,
        )
    }
}

/**
 * Bottom alignment puts the foot of the 14sp currency symbol level with the foot of the 28sp
 * price. The symbol's 3dp bottom padding then lifts it a little above that line.
 */
@Composable
fun AthletePrice(
    modifier: Modifier = Modifier,
    athletePrice: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 2.dp,
        ),
        verticalAlignment = Alignment.Bottom
    ) {
        // Cifrão (C$)
        Text(
            "C$",
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Gives the symbol a spoken description instead of its literal characters.
                    // mergeDescendants = false keeps it a node separate from the price value.
                    contentDescription = "Preço em cartoletas"
                }
                .padding(bottom = 3.dp),
            style = ElravexTypography.h6.copy(
                color = ElravexColors.onSurfaceVariant,
                fontSize = 14.sp
            ),
        )

        // Valor atual em cartoletas ("2", "10", etc.)
        Text(
            athletePrice,
            style = ElravexTypography.h6.copy(
                color = ElravexColors.onSurface,
                fontSize = 28.sp,
            ),
        )
    }
}

/**
 * Uses a right-aligned column so that the price and the change below it line up at the row's end.
 */
@Composable
fun AthletePriceAndValuationLayout(
    modifier: Modifier = Modifier,
    athletePrice: String,
    athletePriceVariance: String?,
    @ColorRes priceVarianceColorResId: Int?,
    @DrawableRes priceVarianceIcon: Int?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        AthletePrice(
            athletePrice = athletePrice,
        )

        // Valorização
        if (athletePriceVariance != null && priceVarianceColorResId != null) {
            // Runs only when both the text and its colour are non-null. A variance without a
            // colour, or a colour without text, hides the whole line, while a missing icon drops
            // only the icon.
            AthletePriceValuation(
                athletePriceVariance = athletePriceVariance,
                priceVarianceColorResId = priceVarianceColorResId,
                priceVarianceIcon = priceVarianceIcon
            )
        }
    }
}

/**
 * Tints the change text with the resolved colour resource, styles it as label, and places the
 * optional icon 4dp after it.
 */
@Composable
fun AthletePriceValuation(
    modifier: Modifier = Modifier,
    athletePriceVariance: String,
    @ColorRes priceVarianceColorResId: Int,
    @DrawableRes priceVarianceIcon: Int?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            athletePriceVariance,
            color = colorResource(priceVarianceColorResId),
            style = ElravexTypography.label,
        )

        // The spoken description depends only on the icon id. ic_device_arrow_down_large reads as
        // a drop and any other icon reads as a rise.
        priceVarianceIcon?.let { icon ->
            ElravexImage(
                resourceId = icon,
                contentDescription = if (icon == R.drawable.ic_device_arrow_down_large) "de desvalorização" else "de valorização"
            )
        }
    }
}

/**
 * Stacks the name and status, the position and club, and the next game. The 2dp vertical padding
 * is added after the caller's modifier.
 */
@Composable
fun AthleteTextInfoLayout(
    modifier: Modifier = Modifier,
    athleteNickName: String,
    @DrawableRes dalsaRioImageResId: Int?,
    dalsaRioName: String,
    positionAbbreviation: String,
    clubName: String,
    houseClubName: String?,
    visitingClubName: String?
) {
    Column(
        modifier = modifier.padding(vertical = 2.dp),
    ) {
        // Nome + status
        AthleteNameAndStatus(
            athleteNickName = athleteNickName,
            statusImageResId = dalsaRioImageResId,
            dalsaRioName = dalsaRioName
        )

        // Posição + time
        AthletePositionAndClub(
            positionAbbreviation = positionAbbreviation,
            clubName = clubName
        )

        // Both club names are required. If either is null the next-game line is omitted and the
        // column has two lines.
        if (houseClubName != null && visitingClubName != null) {
            // Próximo jogo
            AthleteNextGame(
                houseClubName = houseClubName,
                visitingClubName = visitingClubName
            )
        }
    }
}
