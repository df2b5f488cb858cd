/*
 * Draws the forward arrow for moving to the following round. Its color depends on whether the
 * current round is the last one.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class NextRoundIconContent(
    private val isNotLastLeagueRound: Boolean,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_next),
            contentDescription = "Próxima rodada",
            modifier = Modifier.padding(16.dp),
            tint = if (isNotLastLeagueRound) {
                MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.secondary
            },
        )
    }
}
