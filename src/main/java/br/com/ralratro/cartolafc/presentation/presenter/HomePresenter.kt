/*
 * Connects a home screen to the event bus. The view's `setup` runs during construction.
 * Market-open, market-closed and recovered-team events, delivered on the main thread, then refresh
 * the menu and the navigation header. Registering and unregistering also start and stop a
 * notification service.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.domain.NotificationServiceImpl
import br.com.ralratro.cartolafc.domain.SessionService
import br.com.ralratro.cartolafc.domain.SessionServiceImpl_
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.HomeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePresenter(val view: HomeView) : BasePresenterImpl(), Bus.Bind {

    private val sessionService: SessionService =
        SessionServiceImpl_.getInstance_(ElravexApplication_.getInstance())

    private val notificationService: NotificationServiceImpl = NotificationServiceImpl()

    init {
        // Runs when the presenter is created, so the view must be ready for `setup` before the
        // presenter is constructed.
        view.setup()
    }

    override fun register() {
        bus.service.register(this)
        notificationService.register()
    }

    override fun unregister() {
        // Reverses the order used in `register`: the notification service is stopped before this
        // presenter leaves the bus.
        notificationService.unregister()
        bus.service.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketOpenEvent(event: MarketOpenEvent) {
        // Both market states lead to the same call; the view itself decides which menu items to
        // show.
        view.manageMenuItemsVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketClosedEvent(event: MarketClosedEvent) {
        view.manageMenuItemsVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveredMyTeamEvent(event: RecoveredMyTeamEvent) {
        val myTeamVO = event.myTeamVO
        // `myTeamVO` may be null, in which case the header receives null instead of a team.
        view.setupNavigationHeader(myTeamVO?.teamVO)
        view.checkMineLiaPresentation()
    }

}
