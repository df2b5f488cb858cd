package com.selvoro.cartolafc.matches.rounds.controller

import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.matches.rounds.Round
import com.selvoro.cartolafc.matches.rounds.presenter.RoundPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * RoundsController.loadRounds: fetches the current round and the round list at the same time on
 * the IO dispatcher and posts the rounds as view models, or hasError when a fetch fails.
 */
internal fun RoundsController.launchRoundsLoad() = viewModelScope.launch(Dispatchers.IO) {
    loading.postValue(true)
    try {
        hasError.postValue(false)
        coroutineScope {
            val currentRound = async { marketStatusRepository.getCurrentRound().data }
            val roundList = roundRepository.getAll().data
            val current = currentRound.await()
            rounds.postValue(roundList.map { RoundPresenter.map(Round(it.roundId, it.startDate, it.endDate), current) })
        }
    } catch (exception: IOException) {
        hasError.postValue(true)
    } finally {
        loading.postValue(false)
    }
}
