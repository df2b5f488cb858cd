package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState

class LeagueNameChangeHandler(
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameState: MutableState<String?>
) : (String) -> Unit {
    /**
     * Every change updates the name state, but the activity slug is set only once, from the first
     * value.
     */
    override fun invoke(slug: String) {
        // Only the first name entered is kept as the slug
        if (activity.leagueSlug == null) {
            activity.leagueSlug = slug
        }
        leagueNameState.value = slug
    }
}
