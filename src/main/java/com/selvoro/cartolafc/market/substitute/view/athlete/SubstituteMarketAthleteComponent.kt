/*
 * Draws one athlete item of the substitute market as a card: a translucent, bordered Card holding
 * a centered column with the athlete layout above its action buttons. The card merges its children
 * into one accessibility node, described by the athlete's own content description. Every user
 * action is passed up to the caller's callbacks, and each PRO prompt adds a fixed touch point
 * origin.
 */
package com.selvoro.cartolafc.market.substitute.view.athlete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import athletebutton.AthleteButtonEvent
import com.selvoro.cartolafc.market.components.athlete.AthleteButtons
import com.selvoro.cartolafc.market.components.athlete.AthleteLayout
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.ui.theme.ElravexColors

/**
 * Every callback defaults to a no-op, so a caller may pass only the events it handles.
 */
@Composable
fun SubstituteMarketAthleteComponent(
    modifier: Modifier = Modifier,
    item: SubstituteMarketAthleteItem,
    onClickButton: (AthleteButtonEvent) -> Unit = {},
    onClickInfo: () -> Unit = {},
    onClickFavorite: () -> Unit = {},
    onBeProClick: (TouchPointOrigins) -> Unit = {},
) {
    Card(
        modifier = modifier.semantics(mergeDescendants = true) {
            // With mergeDescendants set, a screen reader announces the card as this one
            // description rather than each child.
            contentDescription = item.athlete.contentDescription
        },
        backgroundColor = ElravexColors.cardBackground.copy(alpha = 0.36f),
        border = BorderStroke(2.dp, ElravexColors.cardBorder)
    ) {
        // The 12dp padding and 12dp spacing keep the layout and the buttons evenly apart inside
        // the border.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Each PRO feature of the athlete layout reports its own touch point origin
            AthleteLayout(
                Modifier,
                item.athlete,
                { onBeProClick(TouchPointOrigins.STARTER_MARKET_POTENTIALS) },
                { onBeProClick(TouchPointOrigins.STARTER_MARKET_MINIMUM_TO_VALUE) },
                { onBeProClick(TouchPointOrigins.STARTER_MARKET_MASTER_CAT_ANALYSES) },
                { onBeProClick(TouchPointOrigins.STARTER_MARKET_BECOME_PRO) }
            )

            // Market clicks pass the AthleteButtonEvent to onClickButton unchanged, and the item
            // supplies both button state and market info.
            AthleteButtons(
                buttonState = item.buttonState,
                marketInfo = item.marketInfo,
                onFavoriteClick = onClickFavorite,
                onInfoClick = onClickInfo,
                onMarketClick = onClickButton
            )
        }
    }
}
