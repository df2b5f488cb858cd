package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Renders the activity's sponsor item inside ElravexTheme for preview.
 */
@Composable
fun SponsorItemPreview(activity: RoundRobinLeagueRegistrationActivity) {
    ElravexTheme {
        RoundRobinLeagueRegistrationActivity.sponsorItem(
            activity
        )
    }
}
