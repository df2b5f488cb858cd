/*
 * Gives a head-to-head screen the logged team and lets it remove one selected opponent, forwarding
 * invite and load/save calls to delegates that share the head-to-head repository.
 */
package com.selvoro.cartolafc.competition.viewmodel

import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import kotlinx.coroutines.runBlocking

class HeadToHeadInviteOpponentPairViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository,
    router: Router
) :
    BaseViewModel(router),
    HeadToHeadInviteInterface by HeadToHeadInviteDelegate(headToHeadRepository),
    HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    suspend fun getMyTeam() = teamRepository.getLoggedTeam()

    suspend fun removeOpponentPairSelected(competitionId: Int, position: Int) {
        getById(competitionId, true) observeOnce {
            it?.apply {
                // A null list counts as empty; position 2 on [7, 9, 4] removes 9, and a position
                // past the size removes nothing.
                opponentsTeamIds = (opponentsTeamIds ?: mutableListOf()).toMutableList().apply {
                    // position is 1-based
                    if (size >= position) {
                        removeAt(position - 1)
                    }
                }
                // saveChangesLocally suspends but this callback does not, so runBlocking blocks
                // the callback's thread until the save is done.
                runBlocking { saveChangesLocally(this@apply) }
            }
        }
    }
}
