/*
 * Builds the edit mode for one head-to-head competition by merging two repository streams: the
 * competition details for `id` and the logged team. Each source callback stores its latest value
 * and retries `HeadToHeadEditModeEntity.build` with both values, and a non-null result is posted
 * to the returned LiveData. Save and load calls are handed to a `HeadToHeadSaveLoadDelegate` built
 * on the same repository.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import com.selvoro.cartolafc.competition.ui.entity.HeadToHeadEditModeEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.HeadToHeadDetailsEntity
import com.selvoro.domain.TeamInfoEntity

class HeadToHeadEditViewModel(private val id: Int, private val headToHeadRepository: HeadToHeadRepository, private val teamRepository: TeamRepository, router: Router) : BaseViewModel(router), HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    suspend fun getHeadToHeadVisibilityMode(): LiveData<HeadToHeadEditModeEntity> {
        val data = MediatorLiveData<HeadToHeadEditModeEntity>()
        // Both observers capture these locals, so each rebuild sees the other source's latest
        // value. Each stays null until its source first emits.
        var teamInfoEntity: TeamInfoEntity? = null
        var headToHeadDetailsEntity: HeadToHeadDetailsEntity? = null

        // Emits only once both the competition details and the logged team allow building the mode
        data.apply {
            headToHeadRepository.getDetailsByIdLv(id, true).apply {
                addSource(this) {
                    headToHeadDetailsEntity = it?.component1()
                    HeadToHeadEditModeEntity.build(teamInfoEntity, headToHeadDetailsEntity)?.apply { data.postValue(this) }
                }
            }
            teamRepository.getLoggedTeam().apply {
                addSource(this) {
                    teamInfoEntity = it?.component1()
                    HeadToHeadEditModeEntity.build(teamInfoEntity, headToHeadDetailsEntity)?.apply { data.postValue(this) }
                }
            }
        }

        // MediatorLiveData only observes the two sources while the returned LiveData has an active
        // observer.
        return data
    }

}
