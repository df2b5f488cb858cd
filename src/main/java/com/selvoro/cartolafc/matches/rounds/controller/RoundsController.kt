/*
 * Fetches rounds and the market's current round concurrently on the IO dispatcher, maps each round
 * through RoundPresenter with the current round, and posts the list to roundObservable. Each
 * getRounds call first clears errorObservable, then sets it to true if an IOException is caught.
 */
package com.selvoro.cartolafc.matches.rounds.controller

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.market.Market
import com.selvoro.cartolafc.matches.rounds.Rounds
import com.selvoro.cartolafc.matches.rounds.presenter.RoundPresenter
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.IOException

class RoundsController(
  private val market: Market,
  private val rounds: Rounds
) : ViewModel() {
  val roundObservable = MediatorLiveData<List<RoundViewModel>>()
  val errorObservable = MutableLiveData<Boolean>()

  fun getRounds() = viewModelScope.launch(Dispatchers.IO) {
    try {
      hideError()
      // Both deferreds are started before either is awaited, so the two requests overlap.
      val currentRound = getCurrentRoundAsync()
      val roundsAsync = getRoundsAsync()
      val roundsList = roundsAsync.await().data.map {
        // With an empty rounds list this await never runs, and an empty list is posted.
        RoundPresenter.map(round = it, currentRound = currentRound.await())
      }
      showRounds(roundList = roundsList)
    } catch (exception: IOException) {
      showError()
    }
  }

  private fun getRoundsAsync() = viewModelScope.async(Dispatchers.IO) {
    rounds.get()
  }

  private fun getCurrentRoundAsync() = viewModelScope.async(Dispatchers.IO) {
    market.getCurrentRound()
  }

  private fun showRounds(roundList: List<RoundViewModel>) {
    // postValue is used because these calls run on an IO thread, not the main thread.
    roundObservable.postValue(roundList)
  }

  private fun showError() {
    errorObservable.postValue(true)
  }

  private fun hideError() {
    errorObservable.postValue(false)
  }
}
