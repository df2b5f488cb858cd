/*
 * Gives the head-to-head details screen team lookups. Every HeadToHeadSaveLoadInterface operation
 * is delegated to a HeadToHeadSaveLoadDelegate built on the same repository.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData

import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadDetailsViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository
) : BaseViewModel(), HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    suspend fun getTeam(id: Int): LiveData<Result<TeamInfoEntity, Exception>?> {
        return teamRepository.getTeamLv(id)
    }

    /**
     * Turns a team result into the team or null. A failure and a null result both give null, so
     * callers cannot tell them apart.
     */
    fun resolveTeamEntity(result: Result<TeamInfoEntity, Exception>?): TeamInfoEntity? {
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> null
            else -> null
        }
    }
}
