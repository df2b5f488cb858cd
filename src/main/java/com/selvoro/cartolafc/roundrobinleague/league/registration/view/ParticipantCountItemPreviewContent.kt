/*
 * Preview content that renders the activity's ParticipantCountItem, called with no arguments.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.Composable

class ParticipantCountItemPreviewContent(private val activity: RoundRobinLeagueRegistrationActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.ParticipantCountItem()
    }
}
