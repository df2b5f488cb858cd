/*
 * Maps each market status change to a MinimumToValueLegendState and publishes it on a LiveData
 * that observers get through getObservable().
 */
package com.selvoro.cartolafc.lineupview.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineupview.controller.MarketStatusObserver
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

class StatusObservablePresenter : MarketStatusObserver {
  private val observable = MutableLiveData<MinimumToValueLegendState>()
  override fun getObservable() = observable
  override fun onStatusChanged(status: StatusEnum, showProDialog: Boolean?) {
    // Only CLOSED and GAME_OVER count as a closed market; every other status maps to false.
    val isMarketClosed = when (status) {
      StatusEnum.CLOSED, StatusEnum.GAME_OVER -> true
      else -> false
    }
    // A null showProDialog becomes false, and assigning value means this must run on the main
    // thread.
    observable.value = MinimumToValueLegendState(isMarketClosed, showProDialog == true)
  }
}
