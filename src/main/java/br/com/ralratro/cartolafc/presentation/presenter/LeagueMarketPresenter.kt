/*
 * Drives the league market screen. User actions update the view and hand off to
 * LeagueMarketServiceImpl with a fixed integer code. Results come back as EventBus events, which
 * are handled on the main thread. A list event fills the view and an empty event shows the error
 * view. Accept, decline, participate and invite-request events each trigger a reload. attachView
 * must come first, and register must run before any handler fires.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.LeagueMarketServiceImpl
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.model.event.LeagueMarketEmptyEvent
import br.com.ralratro.cartolafc.model.event.LeagueMarketListEvent
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeagueMarketView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeagueMarketPresenter : BasePresenterImpl() {

    private val leagueMarketService = LeagueMarketServiceImpl()
    /**
     * lateinit, so every method that touches view throws UninitializedPropertyAccessException
     * until attachView has run.
     */
    private lateinit var view: LeagueMarketView

    fun attachView(view: LeagueMarketView) {
        this.view = view
        this.view.setupRecyclerView()
    }

    fun register() {
        // EventBus throws if the same subscriber registers twice, so the guard makes repeated
        // register calls harmless and keeps the service from registering twice.
        if (!bus.service.isRegistered(this)) {
            bus.service.register(this)
            leagueMarketService.register()
        }
    }

    fun unregister() {
        bus.service.unregister(this)
        leagueMarketService.unregister()
    }

    fun recoverLeagueMarketList() {
        view.hideContentData()
        view.hideErrorView()
        view.showProgress()
        leagueMarketService.requestMyLeagues(10270)
    }

    /**
     * Unlike recoverLeagueMarketList it leaves the current content visible, so a reload after an
     * action does not flash the progress state.
     */
    fun refreshLeagueMarketList() {
        leagueMarketService.requestMyLeagues(10270)
    }

    fun acceptInvitation(messageId: Int) {
        // Nothing here hides this dialog directly; it closes only when the reload ends in a list
        // or empty event.
        view.showLoadingDialog()
        leagueMarketService.acceptInvitation(messageId, 10271)
    }

    fun declineInvitation(messageId: Int) {
        view.showLoadingDialog()
        leagueMarketService.declineInvitation(messageId, 10272)
    }

    fun participate(slug: String) {
        view.showLoadingDialog()
        leagueMarketService.participate(slug, 10273)
    }

    fun requestInvite(slug: String) {
        view.showLoadingDialog()
        leagueMarketService.requestInvite(slug, 10274)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueMarketListEvent(event: LeagueMarketListEvent) {
        view.hideProgress()
        view.hideLoadingDialog()
        view.showContentData()
        view.insertAllItems(event.getMarketLeaguesList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueMarketEmptyEvent(event: LeagueMarketEmptyEvent) {
        // An empty market is shown as a generic error rather than an empty list, and
        // hideLoadingDialog also closes any dialog left by an action.
        view.setupGenericError()
        view.hideProgress()
        view.hideLoadingDialog()
        view.hideContentData()
        view.showErrorView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationEvent(event: AcceptInvitationEvent) {
        // After a successful action the list is fetched again, so the entry reflects its new state
        // and the open loading dialog is closed by the resulting list event.
        refreshLeagueMarketList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationEvent(event: DeclineInvitationEvent) {
        refreshLeagueMarketList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParticipationConfirmed(event: ParticipationConfirmed) {
        refreshLeagueMarketList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestForParticipationSent(event: RequestForParticipationSent) {
        refreshLeagueMarketList()
    }
}
