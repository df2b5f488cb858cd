package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.challenge.ui.entity.FinishedHeadToHeadsEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.lazyCoroutine
import com.selvoro.domain.HeadToHeadDetailsEntity

class FinishedHeadToHeadsViewModel(private val headToHeadRepository: HeadToHeadRepository, private val teamRepository: TeamRepository) : BaseViewModel() {

    /**
     * Merges the finished head-to-heads with the logged team id; either source emitting rebuilds
     * the entity from the latest of both.
     */
    val finishedHeadToHeads: LiveData<FinishedHeadToHeadsEntity> by lazyCoroutine {
        val data = MediatorLiveData<FinishedHeadToHeadsEntity>()

        var headToHeadList: List<HeadToHeadDetailsEntity> ?= null
        var loggedTeamId: Int ?= null

        val finishedHeadToHeadsLv = headToHeadRepository.getFinishedHeadToHeads()
        data.addSource(finishedHeadToHeadsLv) {
            // Stays null until this source emits, so an earlier team emission builds without the
            // list.
            headToHeadList = it?.component1()

            // A null build result is not posted, so observers keep the previous value.
            FinishedHeadToHeadsEntity.build(headToHeadList, loggedTeamId)?.let {
                data.postValue(it)
            }
        }

        val loggedTeamLv = teamRepository.getLoggedTeam()
        data.addSource(loggedTeamLv) {
            loggedTeamId = it?.component1()?.data?.id

            FinishedHeadToHeadsEntity.build(headToHeadList, loggedTeamId)?.let {
                data.postValue(it)
            }
        }

        data
    }
}
