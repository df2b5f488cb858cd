package br.com.ralratro.cartolafc.home

import app.league.events2.MarketStatusTypeResult
import br.com.ralratro.cartolafc.MarketState
import bus.EventBusProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sets the home screen up and passes it the market status changes posted on the app's bus while the
 * screen registers it there (between onResume and onPause).
 */
class HomePresenter(private val view: HomeView) {

    val store: EventBusProvider = EventBusProvider.getInstance()

    fun onCreate() {
        view.setupDrawer()
        view.setupNavigationHeader(MarketState.instance?.myTeam?.teamVO, null)
        view.manageMenuItemsVisibility()
        view.postDelayedCheck()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketStatusChanged(event: MarketStatusTypeResult) {
        view.onMarketStatusUpdated(event)
    }
}
