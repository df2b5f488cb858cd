/*
 * Change filter that stores description text of at most 150 characters; longer input is dropped
 * and the prior value stays.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.MutableState

internal class LeagueDescriptionLengthFilter(
    private val leagueDescriptionTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 150) {
            leagueDescriptionTextState.value = text
        }
    }
}
