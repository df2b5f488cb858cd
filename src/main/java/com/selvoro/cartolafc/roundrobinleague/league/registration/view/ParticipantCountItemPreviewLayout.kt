/*
 * Preview wrapper that renders the participant-count item inside ElravexTheme, so the preview
 * takes its colors and styles from that theme.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class ParticipantCountItemPreviewLayout(private val activity: RoundRobinLeagueRegistrationActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ElravexTheme(
            content = ParticipantCountItemPreviewContent(activity),
        )
    }
}
