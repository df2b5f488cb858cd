package com.selvoro.cartolafc.profile.lineupbyround.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ui.progress.VisibilityController

/*
  Module: Profile
  Encapsulates the logic of the LineupByRound screen
*/

class LineUpByRoundController(
  private val teamId: Int,
  val lineUpById: LineUpByIdImpl,
  val matchRepository: MatchRepositoryImpl,
  val view: LineupController,
  val userRepository: VisibilityController,
  val marketStatusRepository: MarketStatusRepository
) : ViewModel() {

  /**
   * Reading a lateinit field before it is set throws; teamId stays 0 until assigned.
   */
  class ControllerArgs {
    lateinit var view: LineupController
    lateinit var userRepository: VisibilityController
    lateinit var authManager: Auth
    var teamId: Int = 0
  }

  private suspend fun lineupDefinition(round: Int) = lineUpById.fetch(teamId, round)

  private suspend fun matchesDefinition(round: Int) = matchRepository.getMatchesByRound(round)

  private suspend fun marketDefinition() = marketStatusRepository.getFullStatus()

  ////////////////////////////////////////////////////
  // Controller protocol

  private suspend fun tryFetchItems(round: Int, forceFetch: Boolean, isFirstRequest: Boolean) {
    // The three requests run concurrently and are awaited in order
    val deferredLineup =
      viewModelScope.async(Dispatchers.Default) { this@LineUpByRoundController.lineupDefinition(round) }
    // Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    val deferredMatches =
      viewModelScope.async(Dispatchers.Default) { this@LineUpByRoundController.matchesDefinition(round) }
    val deferredMarketStatus =
      viewModelScope.async(Dispatchers.Default) {
        this@LineUpByRoundController.marketDefinition()
      }

    val (lineup, lineUpError) = deferredLineup.await()

    // The matches result is read through data and exception rather than destructured like the
    // other two.
    val matchesResponse = deferredMatches.await()
    val matches = matchesResponse.data
    val matchesError = matchesResponse.exception

    val (marketStatus, marketStatusError) = deferredMarketStatus.await()

    // The first error found, in request order, is the one reported
    val error = lineUpError ?: matchesError ?: marketStatusError

    // A lineup with no scored athletes is not shown; the view is refreshed instead.
    if (lineup.athletesWithScore.isNotEmpty()) {
      view.showLineup(
        lineup,
        matches,
        marketStatus.status.status,
        round,
        marketStatus.currentRound,
        forceFetch,
        isFirstRequest
      )
    } else {
      view.refresh()
    }

    // The error is reported after either branch, so a lineup can be shown and an error presented
    // in the same pass.
    if (error != null) {
      view.presentInvalidCacheError(error)
    }
  }

  // The body updates the view (LiveData) on the main thread; the requests run on Default.
  fun selectRound(round: Int, forceFetch: Boolean, isFirstRequest: Boolean) {
    launchInScope {
      tryFetchItems(round, forceFetch, isFirstRequest)
    }
  }

}
