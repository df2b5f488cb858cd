/*
 * Runs an invitation screen: each accept or decline action shows a loading dialog and hands the
 * invite id and the current list to CompetitionInviteService, and the results come back as
 * EventBus events handled on the main thread. Each handler hides the dialog, then either shows the
 * empty state or redisplays the list the event carries. attachView must run before any action or
 * event arrives, and register subscribes both this presenter and the service to the bus.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.CompetitionInviteService
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.model.event.CompetitionInviteEmptyEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.CompetitionInviteView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompetitionInvitePresenter : BasePresenterImpl() {

    /**
     * Set only by attachView, so calling an action or receiving an event before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: CompetitionInviteView
    private val competitionInviteService = CompetitionInviteService()

    fun attachView(view: CompetitionInviteView) {
        this.view = view
        view.setupToolbar()
        view.setupRecyclerView()
    }

    fun register() {
        // The check skips a second registration, which EventBus would reject, and keeps the
        // service from being registered twice.
        if (!bus.service.isRegistered(this)) {
            bus.service.register(this)
            competitionInviteService.register()
        }
    }

    fun unregister() {
        bus.service.unregister(this)
        competitionInviteService.unregister()
    }

    fun acceptLeagueInvitation(competitionInviteVO: CompetitionInviteVO, competitionInviteList: MutableList<CompetitionInviteVO>) {
        view.showLoadingDialog()
        // Each of the four actions passes its own fixed number, handed unchanged to the service.
        competitionInviteService.acceptLeagueInvitation(competitionInviteVO.inviteId, competitionInviteList, 100711)
    }

    fun acceptHeadToHeadInvitation(competitionInviteVO: CompetitionInviteVO, competitionInviteList: MutableList<CompetitionInviteVO>) {
        view.showLoadingDialog()
        competitionInviteService.acceptHeadToHeadInvitation(competitionInviteVO.inviteId, competitionInviteList, 100713)
    }

    fun declineLeagueInvitation(competitionInviteVO: CompetitionInviteVO, competitionInviteList: MutableList<CompetitionInviteVO>) {
        view.showLoadingDialog()
        competitionInviteService.declineLeagueInvitation(competitionInviteVO.inviteId, competitionInviteList, 100712)
    }

    fun declineHeadToHeadInvitation(competitionInviteVO: CompetitionInviteVO, competitionInviteList: MutableList<CompetitionInviteVO>) {
        view.showLoadingDialog()
        competitionInviteService.declineHeadToHeadInvitation(competitionInviteVO.inviteId, competitionInviteList, 100714)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaguesInviteEmptyStateEvent(event: CompetitionInviteEmptyEvent) {
        view.hideLoadingDialog()
        view.hideContentData()
        view.showEmptyState()
        // Passing an empty list clears any rows left from before, so none stay behind the empty
        // state.
        view.insertAllItems(ArrayList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptInvitationEvent(event: AcceptInvitationEvent) {
        view.hideLoadingDialog()
        view.hideEmptyState()
        view.showContentData()
        // The cast needs the event's list to be an ArrayList at runtime; any other MutableList
        // type throws ClassCastException.
        view.insertAllItems(event.competitionInviteList as ArrayList<CompetitionInviteVO>)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeclineInvitationEvent(event: DeclineInvitationEvent) {
        view.hideLoadingDialog()
        view.hideEmptyState()
        view.showContentData()
        view.insertAllItems(event.competitionInviteList as ArrayList<CompetitionInviteVO>)
    }
}
