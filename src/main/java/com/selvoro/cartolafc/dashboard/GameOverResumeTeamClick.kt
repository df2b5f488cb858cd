/*
 * Forwards a tap to onItemSelected, reading teamId from the stored state at tap time.
 */
package com.selvoro.cartolafc.dashboard

import app.ui.actions2.ActionCallbacks
import gameover.GameOverResumeState

internal class GameOverResumeTeamClick(
    private val listener: ActionCallbacks?,
    private val state: GameOverResumeState,
) : Function0<Unit> {
    override fun invoke() {
        listener?.onItemSelected(state.teamId)
    }
}
