/*
 * Draws the game-over resume card as a lazy item, choosing the pro or free layout from
 * state.isPro. In both layouts the resume tap goes to onDismiss. The pro layout's other action
 * sends state.teamId to onItemSelected, while the free layout's other action triggers onRefresh.
 */
package com.selvoro.cartolafc.dashboard

import app.ui.actions2.ActionCallbacks
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.gameover.resume.view.free.GameOverResumeFreeLayout
import com.selvoro.cartolafc.dashboard.gameover.resume.view.pro.GameOverResumeProLayout
import gameover.GameOverResumeState

internal class GameOverResumeLazyItem(
    private val state: GameOverResumeState,
    private val listener: ActionCallbacks?,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        if (state.isPro) {
            GameOverResumeProLayout(
                onClickZenveVex = GameOverResumeTeamClick(listener, state),
                onClickResume = GameOverResumeDismissClick(listener),
            )
        } else {
            // Free users get a refresh action instead of team selection.
            GameOverResumeFreeLayout(
                onClickResume = GameOverResumeFreeDismissClick(listener),
                onClickFreeZenveVex = GameOverResumeRefreshClick(listener),
            )
        }
    }
}
