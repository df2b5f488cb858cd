/*
 * Backs a screen about a pending head-to-head invite. It picks the single pending invite for a
 * competition, opens the route that pairs an invite with an opponent, and exposes the logged team.
 * Invite and save/load calls go to two delegates built on the same repository. Both fetch methods
 * suspend, so callers must run them in a coroutine.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.HeadToHeadInviteEntity
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadDetailsWithInviteViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository,
    router: Router
) : BaseViewModel(router),
    HeadToHeadInviteInterface by HeadToHeadInviteDelegate(headToHeadRepository),
    HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    val headToHeadWithInviteLiveData: MutableLiveData<HeadToHeadInviteEntity> = MutableLiveData()

    fun navigateToHeadToHeadInviteOpponentPair(competitionId: Int, inviteId: Int) {
        navigate(router.headToHeadInviteOpponentPair(competitionId, inviteId))
    }

    suspend fun getHeadToHeadWithInviteEntity(competitionId: Int) {
        // Destructuring takes the success value, which is null when the call failed, so a failure
        // also posts null below.
        val (response) = headToHeadRepository.getPendingInvites()
        // Posts null when there is no invite, or more than one, for the competition
        response?.singleOrNull { it.competitionId == competitionId }.apply {
            headToHeadWithInviteLiveData.postValue(this)
        }
    }

    /**
     * Hands back the repository's LiveData directly, without storing it in a field of this class.
     */
    suspend fun getMyTeam(): LiveData<Result<TeamInfoEntity, Exception>> {
        return teamRepository.getLoggedTeam()
    }
}
