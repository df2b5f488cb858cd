/*
 * Drives the sponsor-selection screen. Each request shows a progress indicator or loading dialog
 * on the attached view and passes the call to teamService with a numeric origin. The results come
 * back as EventBus events, handled on the main thread. attachView must run first, since view is
 * lateinit. register must run before requests so the subscriber methods receive the replies, and
 * unregister detaches both the presenter and the service. A sponsor list fills the chooser and an
 * empty result shows a generic error. Creating a team, updating it or updating its sponsors all
 * close the dialog and move on to contract signing.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.TeamService
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.CreatedTeamEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorsEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoverSponsorsListEvent
import br.com.ralratro.cartolafc.model.event.UpdateSponsorsEvent
import br.com.ralratro.cartolafc.model.event.UpdateTeamEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamSponsorRegistrationView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TeamSponsorRegistrationPresenterImpl : BasePresenterImpl(), TeamSponsorRegistrationPresenter {

    /**
     * Nullable and set from outside; every use goes through !!, so it must be assigned before
     * register or any request, or a NullPointerException is thrown.
     */
    @JvmField
    var teamService: TeamService? = null

    private lateinit var view: TeamSponsorRegistrationView

    override fun attachView(view: TeamSponsorRegistrationView) {

        this.view = view

        this.view.setupToolbar()
        this.view.manageProgressIndicatorVisibility()
    }

    override fun register() {

        bus.getService().register(this)

        teamService!!.register()
    }

    override fun unregister() {

        bus.getService().unregister(this)

        teamService!!.unregister()
    }

    override fun recoverSponsors() {

        view.hideContentData()
        view.hideErrorView()

        view.showProgress()

        // request origin for the sponsors list
        teamService!!.recoverSponsors(10120)
    }

    override fun createTeam(teamVO: TeamVO) {

        view.showLoadingDialog()

        teamService!!.createTeam(teamVO, 10121)
    }

    override fun updateTeam(teamVO: TeamVO) {

        view.showLoadingDialog()

        teamService!!.updateTeam(teamVO, 10122)
    }

    override fun updateSponsors(sponsorArmId: Int, sponsorChestId: Int) {

        view.showLoadingDialog()

        teamService!!.updateSponsors(sponsorArmId, sponsorChestId, 10123)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllSponsorsEvent(event: RecoverSponsorsListEvent) {

        view.hideProgress()

        view.hideErrorView()

        view.showContentData()

        // The chest list comes before the arm list here, the reverse of the argument order in
        // updateSponsors.
        view.setupSponsorChooser(event.editorialChestList, event.editorialArmList)

        view.manageEditionMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllSponsorsEmptyEvent(event: RecoverAllSponsorsEmptyEvent?) {

        view.hideProgress()

        view.hideContentData()

        view.showGenericError()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatedTeamEvent(event: CreatedTeamEvent?) {

        // The three success handlers are identical, so the view gets the same follow-up whichever
        // request finished.
        view.hideLoadingDialog()

        view.manageSignContracts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: UpdateTeamEvent?) {

        view.hideLoadingDialog()

        view.manageSignContracts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSponsorsEvent(event: UpdateSponsorsEvent?) {

        view.hideLoadingDialog()

        view.manageSignContracts()
    }
}
