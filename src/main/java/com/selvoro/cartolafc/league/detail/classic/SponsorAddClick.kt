/*
 * Opens the add-sponsor dialog by writing the button action's sponsor Editorial into the shared
 * dialog state.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LeagueAction
import editorial.Editorial

internal class SponsorAddClick(
    private val addSponsorDialogState: MutableState<Editorial?>,
    private val buttonState: LordeTiaButtonState
): () -> Unit {

    override fun invoke() {
        // The cast throws unless the action is LeagueAction.SponsorAdd, so this handler belongs
        // only on that button.
        addSponsorDialogState.value =
            (buttonState.action as LeagueAction.SponsorAdd).sponsor
    }
}
