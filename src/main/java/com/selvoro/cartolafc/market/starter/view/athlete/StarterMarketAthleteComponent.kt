/*
 * Renders one starter-market athlete as a bordered card, with the athlete details stacked above
 * the action buttons. Each upsell tap in the details becomes a call to onBeProClick tagged with
 * its own TouchPointOrigins value, so one callback can tell which spot was tapped. Favorite, info
 * and button events pass straight through to AthleteButtons.
 */
package com.selvoro.cartolafc.market.starter.view.athlete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import athletebutton.AthleteButtonEvent

import com.selvoro.cartolafc.market.components.athlete.AthleteButtons
import com.selvoro.cartolafc.market.components.athlete.AthleteLayout
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.ui.theme.ElravexColors

/**
 * Every callback defaults to a no-op, so a caller may pass only item, as the preview below does.
 */
@Composable
fun StarterMarketAthleteComponent(
    modifier: Modifier = Modifier,
    item: AthleteItemViewModel,
    onClickButton: (AthleteButtonEvent) -> Unit = {},
    onClickInfo: () -> Unit = {},
    onClickFavorite: () -> Unit = {},
    onBeProClick: (TouchPointOrigins) -> Unit = {},
) {
    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // Merging descendants makes screen readers treat the card as one node, announced
                // by item.data.description.
                contentDescription = item.data.description
            },
        backgroundColor = ElravexColors.cardBackground.copy(alpha = 0.36f),
        border = BorderStroke(2.dp, ElravexColors.cardBorder)
    ) {
        Column(
            Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each of the four upsell lambdas maps to a distinct origin constant, so swapping one
            // changes which entry point is reported.
            AthleteLayout(
                modifier = Modifier,
                athlete = item.data,
                onPotentialsClick = { onBeProClick(TouchPointOrigins.STARTER_MARKET_POTENTIALS) },
                onMinimumToValueClick = { onBeProClick(TouchPointOrigins.STARTER_MARKET_MINIMUM_TO_VALUE) },
                onMasterCatAnalysesClick = { onBeProClick(TouchPointOrigins.STARTER_MARKET_MASTER_CAT_ANALYSES) },
                onBeProClick = { onBeProClick(TouchPointOrigins.STARTER_MARKET_BECOME_PRO) },
            )
            // Both states come from item, and clicks are forwarded unchanged to the caller.
            AthleteButtons(
                favoriteState = item.favoriteState,
                infoState = item.infoState,
                onClickFavorite = onClickFavorite,
                onClickInfo = onClickInfo,
                onClickButton = onClickButton
            )
        }
    }
}

@Composable
private fun StarterMarketAthleteComponentPreview(item: AthleteItemViewModel) {
    // Relies on the no-op defaults, so taps here do nothing.
    StarterMarketAthleteComponent(item = item)
}
