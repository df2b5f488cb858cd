/*
 * Drives the team-profile form. attachView prepares the toolbar, spinner and focus listener and
 * reports the screen to tracking. The presenter then sends club, name-check and update requests to
 * teamService, each tagged with a numeric origin, and handles the EventBus replies on the main
 * thread. The name check has two entry points that differ only in origin, and onTeamNameValidEvent
 * reads event.origin back to decide whether to advance to concluding the profile. A successful
 * update sets the activity result and closes the screen. register must precede requests so the
 * replies arrive.
 */
package br.com.ralratro.cartolafc.presentation.presenter

import br.com.ralratro.cartolafc.domain.TeamService
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEmptyEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent
import br.com.ralratro.cartolafc.model.event.TeamNameValidEvent
import br.com.ralratro.cartolafc.model.event.UpdateTeamEvent
import br.com.ralratro.cartolafc.presentation.ui.activity.TeamUserRegistrationView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TeamUserRegistrationPresenterImpl : BasePresenterImpl(), TeamUserRegistrationPresenter {

    /**
     * lateinit, so any call before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var teamService: TeamService

    private lateinit var view: TeamUserRegistrationView

    override fun attachView(view: TeamUserRegistrationView) {

        this.view = view

        this.view.setupToolbar()
        this.view.setupSpinner()
        this.view.setupFocusListener()

        tracking.sendScreen("#!/bem-vindo/criar-time/cadastro")
    }

    override fun register() {

        bus.getService().register(this)

        teamService.register()
    }

    override fun unregister() {

        bus.getService().unregister(this)

        teamService.unregister()
    }

    override fun recoverClubs() {

        view.hideErrorView()
        view.showProgress()

        teamService.recoverClubs(10113)
    }

    override fun checkTeamNameExistence(teamName: String) {

        view.showLoadingDialogTeamValidation()

        teamService.checkTeamNameExistence(teamName, 10111)
    }

    override fun checkTeamNameExistenceThenNextStep(teamName: String) {

        view.showLoadingDialogTeamValidation()

        teamService.checkTeamNameExistence(teamName, 10112)
    }

    override fun updateTeam(teamVO: TeamVO) {

        view.showLoadingDialog()

        teamService.updateTeam(teamVO, 10114)
    }

    /**
     * Only updates the account-type indicator on the view; the team is not stored.
     */
    override fun setTeam(teamVO: TeamVO) = setAccountTypeIndicator(teamVO)

    private fun setAccountTypeIndicator(teamVO: TeamVO) {

        // A pro team shows the pro indicator and hides the redirect link; a free team shows the
        // free indicator and the link.
        if (teamVO.isPro) {

            view.showProAccountIndicator()

            view.hideProRedirectLink()
        }
        else{

            view.showFreeAccountIndicator()

            view.showProRedirectLink()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllClubsEvent(event: RecoverAllClubsEvent) {

        view.hideProgress()

        view.showContentData()

        view.insertSpinnerItems(event.clubVOList)

        // Runs after insertSpinnerItems, so the spinner already holds the clubs when edition mode
        // is handled.
        view.manageEditionMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: UpdateTeamEvent) {

        view.hideLoadingDialog()

        view.setTeamUpdatedResult()

        // The result is set before closeActivity, so it is in place when the screen closes.
        view.closeActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamNameValidEvent(event: TeamNameValidEvent) {

        view.hideLoadingDialog()

        view.hideTeamNameError()

        // only the check started by checkTeamNameExistenceThenNextStep moves on
        if (event.origin == 10112) {
            view.manageConcludeProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllClubsEmptyEvent(event: RecoverAllClubsEmptyEvent) {

        view.hideProgress()

        view.hideContentData()

        view.showGenericError()
    }
}
