/*
 * Stores league name text of at most 40 characters; a 41-character input is dropped and the prior
 * value is kept.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.MutableState

internal class LeagueNameLengthFilter(
    private val leagueNameTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 40) {
            leagueNameTextState.value = text
        }
    }

}
