/*
 * Stores edited description text into the shared state, subject to a length cap.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState

class LeagueDescriptionChangeHandler(
    private val leagueDescriptionTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 150 characters is ignored
        if (it.length <= 150) {
            leagueDescriptionTextState.value = it
        }
    }

}
