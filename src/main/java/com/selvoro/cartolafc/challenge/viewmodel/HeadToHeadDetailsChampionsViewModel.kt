/*
 * Loads the head-to-head details for the id given at construction from the repository and
 * publishes them through the champions LiveData, which becomes null when the lookup fails.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import app.team.HeadToHeadDetails
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel

class HeadToHeadDetailsChampionsViewModel(
        private val headToHeadId: Int,
        val repository: HeadToHeadRepository) : BaseViewModel() {

    private val saveLoadDelegate = HeadToHeadSaveLoadDelegate(repository)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val champions: MutableLiveData<HeadToHeadDetails> = MutableLiveData()

    /**
     * Sets LiveData.value directly, which must happen on the main thread, so call this from a
     * main-thread coroutine.
     */
    suspend fun getHeadToHeadChampions() {
        when (val success = repository.getDetailsById(headToHeadId)) {
            is Result.Success -> {
                champions.value = success.value
            }

            is Result.Failure -> {
                // A failure replaces any earlier details with null, so observers must handle an
                // empty value.
                champions.value = null
            }
        }
    }
}
