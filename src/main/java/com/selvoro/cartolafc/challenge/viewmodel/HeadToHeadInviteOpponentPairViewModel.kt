package com.selvoro.cartolafc.challenge.viewmodel

import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.team.TeamRepository
import kotlinx.coroutines.runBlocking

/**
 * Inviting an opponent pair: the head-to-head's invite calls, its load, and removing a picked
 * opponent.
 */
class HeadToHeadInviteOpponentPairViewModel(
    repository: HeadToHeadRepository,
    val teamRepository: TeamRepository
) : BaseViewModel() {

    val inviteDelegate = HeadToHeadInviteDelegate(repository)
    private val saveLoadDelegate = HeadToHeadSaveLoadDelegate(repository)

    suspend fun loadHeadToHead(id: Int, localOnly: Boolean) = saveLoadDelegate.getById(id, localOnly)

    /**
     * Removes the opponent at a 1-based position and saves locally; a position past the end
     * changes nothing.
     */
    suspend fun removeOpponentPairSelected(competitionId: Int, position: Int) {
        saveLoadDelegate.getById(competitionId, true).observeOnce {
            it?.apply {
                opponentsTeamIds = (opponentsTeamIds ?: mutableListOf()).toMutableList().apply {
                    if (size >= position) {
                        removeAt(position - 1)
                    }
                }
                runBlocking { saveLoadDelegate.saveChangesLocally(this@apply) }
            }
        }
    }
}
