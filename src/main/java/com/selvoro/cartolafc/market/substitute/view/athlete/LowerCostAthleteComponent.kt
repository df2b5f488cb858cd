/*
 * Renders one AthleteData item as a bordered card whose padded column passes each displayed field
 * straight to LanroTroLayout.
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
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.market.components.athlete.LanroTroLayout
import com.selvoro.cartolafc.ui.theme.ElravexColors
import model.AthleteData

@Composable
fun LowerCostAthleteComponent(
    modifier: Modifier = Modifier,
    item: AthleteData
) {
    // Bottom padding is appended to the caller's modifier, so stacked cards sit 8dp apart, and the
    // background keeps 36% of cardBackground's opacity.
    Card(
        modifier = modifier
            .padding(bottom = 8.dp),
        backgroundColor = ElravexColors.cardBackground.copy(alpha = 0.36f),
        border = BorderStroke(2.dp, ElravexColors.cardBorder)
    ) {
        // The column starts from a fresh Modifier, so the caller's modifier shapes only the card.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Fields are passed through unchanged, and this component applies no formatting to
            // price, points or scores.
            LanroTroLayout(
                name = item.name,
                pictureUrl = item.pictureUrl,
                formationPosition = item.formationPosition,
                nickname = item.nickname,
                averageScore = item.averageScore,
                points = item.points,
                nastyTeam = item.nastyTeam,
                price = item.price
            )
        }
    }
}
