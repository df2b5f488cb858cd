package com.selvoro.cartolafc.lineupview.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.caldania.FloatingLineUpStatusViewModel
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.view.caldania.RemoveAllButtonStatus
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The line-up's status for the floating status bar: LineUpController updates it after each load of
 * an open market, and with no line-up when the market is closed.
 */
interface LineUpStatusPresenter {
    /** Whether the open-market line-up is ready to save; null while the market is closed. */
    val observable: MutableLiveData<Boolean?>

    /** The floating status card (RemoveAllObserver): its save and remove-all buttons; null while the market is closed. */
    val floatingStatus: MutableLiveData<FloatingLineUpStatusViewModel?>

    fun updateStatus(lineUp: LineUpOpenMarketOutput?, lineUpSize: Int? = null, currentRound: Int? = null, isFull: Boolean = false)
}

class LineUpStatusPresenterImpl : LineUpStatusPresenter, KoinComponent {
    override val observable = MutableLiveData<Boolean?>()

    override val floatingStatus = MutableLiveData<FloatingLineUpStatusViewModel?>()

    private val context: Context by inject()

    // Ready means every one of the lineUpSize places is taken and a captain is chosen.
    override fun updateStatus(lineUp: LineUpOpenMarketOutput?, lineUpSize: Int?, currentRound: Int?, isFull: Boolean) {
        val ready = lineUp?.let { isFull && it.captainId != null }
        observable.value = ready
        // The card's label counts the starters while places are left; its remove-all button sells them once there are any
        floatingStatus.value = lineUp?.let {
            val selected = it.athletes.size
            FloatingLineUpStatusViewModel(
                ready == true,
                if (lineUpSize != null && selected < lineUpSize) context.getString(R.string.line_up_status_selected, selected, lineUpSize) else null,
                null,
                if (selected > 0) RemoveAllButtonStatus.ENABLED else RemoveAllButtonStatus.DISABLED,
                context.getString(R.string.line_up_confirm)
            )
        }
    }
}
