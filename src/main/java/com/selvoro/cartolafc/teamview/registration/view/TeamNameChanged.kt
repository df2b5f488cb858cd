/*
 * Stores the edited team name when it is 40 characters or fewer. Longer edits are dropped, so the
 * old value stays.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState

internal data class TeamNameChanged(
    val teamNameState: MutableState<String?>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.length <= 40) {
            teamNameState.value = text
        }
    }

}
