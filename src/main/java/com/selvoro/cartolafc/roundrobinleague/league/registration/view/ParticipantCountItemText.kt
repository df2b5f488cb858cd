/*
 * Label text for one participant-count option, coloured to show whether that option is the current
 * selection.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import participants.LeagueNumberOfParticipants
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

class ParticipantCountItemText(
    private val participants: LeagueNumberOfParticipants,
    private val selectionState: MutableState<LeagueNumberOfParticipants?>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Options are matched by label, not by object identity: a selection labelled "8"
        // highlights the option labelled "8". A null selection matches no option, so every option
        // falls back to onSurface.
        val color = if (selectionState.value?.label == participants.label) {
            MaterialTheme.colors.onPrimary
        } else {
            MaterialTheme.colors.onSurface
        }
        Text(
            text = participants.label,
            color = color,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle,
        )
    }
}
