/*
 * Backs a head-to-head details screen for one id with two pieces of state: a flag for whether the
 * details are shown, and the loaded details entity. Save and load calls go to a
 * HeadToHeadSaveLoadDelegate that shares the same repository.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.HeadToHeadRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.HeadToHeadDetailsEntity

class HeadToHeadDetailsChampionsViewModel(
    private val id: Int,
    private val headToHeadRepository: HeadToHeadRepository,
    router: Router
) :
    BaseViewModel(router),
    HeadToHeadSaveLoadInterface by HeadToHeadSaveLoadDelegate(headToHeadRepository) {

    /**
     * Starts as false, but postValue only queues the update, so an observer may not see false
     * until the main thread runs it.
     */
    val detailsVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { this.postValue(false) }

    val headToHeadChampions: MutableLiveData<HeadToHeadDetailsEntity> = MutableLiveData()

    suspend fun getHeadToHeadChampions() {
        // A failed lookup posts null rather than keeping the old entity, so observers must treat
        // null as no data.
        when (val result = headToHeadRepository.getDetailsById(id = id)) {
            is Result.Success -> headToHeadChampions.postValue(result.value)
            is Result.Failure -> headToHeadChampions.postValue(null)
        }
    }

    fun showDetails() {
        detailsVisible.postValue(true)
    }

    fun hideDetails() {
        detailsVisible.postValue(false)
    }
}
