/*
 * Draws one row of the league team list: given a lazy item scope and an index, it renders
 * LeagueTeamItemLayout for the team at that index in state.teams.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemLayout
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel

class LeagueTeamListContent(
    private val state: AlleRelViewModel,
    private val activity: LordeTiaActivity,
    private val onClickLineupStatus: (Boolean) -> Unit
){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // isMine is fixed to false, so every row drawn here is shown as another user's team. Team
        // clicks go to the activity's onClickTeam, and index must be a valid position in
        // state.teams.
        LeagueTeamItemLayout(
            state = state.teams[index],
            isMine = false,
            onClickTeam = activity::onClickTeam,
            onClickLineupStatus = onClickLineupStatus
        )
    }
}
