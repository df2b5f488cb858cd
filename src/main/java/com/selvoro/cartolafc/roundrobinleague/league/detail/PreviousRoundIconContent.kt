/*
 * Draws the back arrow for moving to the earlier round. Its color depends on whether the current
 * round is the first one.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class PreviousRoundIconContent(
    private val isNotFirstLeagueRound: Boolean,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Rodada anterior",
            modifier = Modifier.padding(16.dp),
            tint = if (isNotFirstLeagueRound) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.secondary
            },
        )
    }
}
