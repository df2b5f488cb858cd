package com.selvoro.cartolafc.lineupview.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput

/**
 * The line-up's status for the floating status bar: LineUpController updates it after each load of
 * an open market, and with no line-up when the market is closed.
 */
interface LineUpStatusPresenter {
    /** Whether the open-market line-up is ready to save; null while the market is closed. */
    val observable: MutableLiveData<Boolean?>

    fun updateStatus(lineUp: LineUpOpenMarketOutput?, lineUpSize: Int? = null, currentRound: Int? = null, isFull: Boolean = false)
}

class LineUpStatusPresenterImpl : LineUpStatusPresenter {
    override val observable = MutableLiveData<Boolean?>()

    // Ready means every one of the lineUpSize places is taken and a captain is chosen.
    override fun updateStatus(lineUp: LineUpOpenMarketOutput?, lineUpSize: Int?, currentRound: Int?, isFull: Boolean) {
        observable.value = lineUp?.let { isFull && it.captainId != null }
    }
}
