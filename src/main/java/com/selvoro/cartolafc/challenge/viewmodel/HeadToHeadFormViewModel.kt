/*
 * Backs a head-to-head challenge form. It saves an edited entity through a delegate and reports
 * the outcome as a one-shot event, holds name-validation state as LiveData, and builds a
 * StatusRange from the market status, the current round and the number of rounds. The three
 * repository reads run in parallel. The first two are awaited inside execute, while the round
 * count is awaited later on the main thread, so the returned LiveData gets its value after the
 * call has returned.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.market.StatusRange
import app.team.HeadToHeadEntity
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HeadToHeadFormViewModel internal constructor(
        challengeRepository: HeadToHeadRepository,
        private val marketStatusRepository: MarketStatusRepository,
        private val roundRepository: RoundRepositoryImpl,
        val teamRepository: TeamRepository,
        val application: Application
) : BaseViewModel() {

    enum class NameStatus {
        VALID,
        MIN_CHAR,
        INVALID_CHAR
    }

    val saveLoadDelegate = HeadToHeadSaveLoadDelegate(challengeRepository)

    val saveResult = MutableLiveData<ConsumableEvent<Boolean>>()

    val nameStatus = MutableLiveData<NameStatus>()
    val nameMessage = MutableLiveData<String>()
    val nameLabel = MutableLiveData<String>()

    /** execute runs on IO, so the result is posted to the main thread. */
    suspend fun saveChanges(headToHeadEntity: HeadToHeadEntity) = execute {
        saveResult.postValue(ConsumableEvent(saveLoadDelegate.saveChangesLocally(headToHeadEntity)))
    }


    suspend fun getHeadToHeadFormEntity(): LiveData<StatusRange> = execute {
        // The result starts with no value and gets one only after the round list loads. If any
        // read throws IOException, it stays empty.
        val result  =   MediatorLiveData<StatusRange>()
        try {

            // All three async calls start before any await, so the reads overlap instead of
            // running one after another.
            val marketStatusDef   = viewModelScope.async(Dispatchers.IO) { marketStatusRepository.getStatus() }
            val currentRoundDef  = viewModelScope.async(Dispatchers.IO) { marketStatusRepository.getCurrentRound() }
            val roundsDef = viewModelScope.async(Dispatchers.IO) { roundRepository.getAll() }

            val marketStatus = marketStatusDef.await().data
            val currentRound = currentRoundDef.await().data

            // The round count is awaited on Main so that result.value can be set directly. An
            // IOException here is only printed.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val count = roundsDef.await().data.size
                    result.value = StatusRange(marketStatus, currentRound, count)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        result
    }

}
