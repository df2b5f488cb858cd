/*
 * Stores the edited player name when it is 20 characters or fewer. Longer edits are dropped, so
 * the old value stays.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.MutableState

internal data class PlayerNameChanged(
    val playerNameState: MutableState<String?>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.length <= 20) {
            playerNameState.value = text
        }
    }

}
