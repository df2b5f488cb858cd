/*
 * Connects the sponsor screen to TeamService. Each request method first updates the view's loading
 * state and then calls the service. The results arrive as bus events that the @Subscribe methods
 * handle on the main thread. Those handlers cast view to TeamSponsorRegistrationActivity and
 * change its fields directly, so view must be set before register() and before any request or
 * event. register and unregister bind and unbind both this presenter and the service, and they
 * must be called as a pair.
 */
package br.com.ralratro.cartolafc.sponsor.register

import analytics4.AppsFlyerTracker
import android.view.View
import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.repository.service.TeamService
import br.com.ralratro.cartolafc.team.repository.service.TeamServiceImpl
import com.appsflyer.AppsFlyerLib
import br.com.ralratro.cartolafc.common.Bus
import app.league.events2.EditorialState
import app.league.events2.RangeState
import app.league.events2.SelectedTeamState
import app.league.events2.SponsorsNotFoundEvent
import app.league.events2.TeamState
import org.greenrobot.eventbus.ThreadMode

class TeamSponsorRegistrationPresenterImpl : BasePresenter(), Bus.Bind {

    lateinit var view: SponsorRegistrationView
    /**
     * Created on first use, which is normally the register() call from onCreate.
     */
    private val teamService: TeamService by lazy { TeamServiceImpl() }

    /**
     * Clears the content and any error and shows the spinner, then calls the service with the
     * sponsor-request action code; a failure with that code reaches the activity's
     * handleBaseError.
     */
    fun requestSponsors() {
        view.hideContent()
        view.hideError()
        view.showLoading()
        teamService.removeTeamById(10120)
    }

    fun createTeam(vo: TeamVO) {
        view.displayLoadingDialog()
        teamService.addTeam(vo)
    }

    fun updateTeam(vo: TeamVO) {
        view.displayLoadingDialog()
        teamService.updateTeam2(vo)
    }

    /**
     * A failure with 10123 leads to a dialog that calls this method again using the ids stored on
     * the team.
     */
    fun saveSponsors(armSponsorId: Int, chestSponsorId: Int) {
        view.displayLoadingDialog()
        teamService.saveTeamOrder(armSponsorId, chestSponsorId, 10123)
    }

    /**
     * Fills the chest chooser with event.editorials and the arm chooser with event.highlights, and
     * makes the activity each chooser's listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllSponsorsEvent(event: EditorialState) {
        /** Display lists contents **/
        (view as TeamSponsorRegistrationActivity).run {
            hideLoading()
            hideError()
            contentGroup.visibility = View.VISIBLE
            chestChooser.visibility = View.VISIBLE
            armChooser.visibility = View.VISIBLE

            val editorialList = event.editorials
            // A new list makes the old disabled indices meaningless, so the markers and errorCode
            // are reset before the lists are replaced.
            previousArmPosition = Int.MIN_VALUE
            previousChestPosition = Int.MIN_VALUE
            errorCode = -1

            chestChooser.title = chestChooser.context.getString(R.string.sponsor_screen_label_preferred_sponsor)
            chestChooser.sponsorList = editorialList as ArrayList<EditorialVO>
            chestChooser.listener = this
            chestChooser.refreshView()

            armChooser.title = armChooser.context.getString(R.string.sponsor_screen_label_club_sponsor)
            armChooser.sponsorList = event.highlights as ArrayList<EditorialVO>
            armChooser.listener = this
            armChooser.refreshView()
        }

        (view as TeamSponsorRegistrationActivity)
            .run {
                // Saved sponsor ids are preselected only in the sponsor-only statuses, and only
                // when the activity has a team.
                team?.run {
                    /** Restore team status sponsors **/
                    if (teamStatus == 11192 ||
                            teamStatus == 11194 ||
                            teamStatus == 11193) {

                        // The search is queued on the view's message queue, so it runs after this
                        // handler returns. If two sponsors share an id, the last matching index is
                        // the one selected.
                        armChooser.post {
                            armChooser.sponsorList?.forEachIndexed { position, sponsor ->
                                if (sponsor.id == sponsorArmId) {
                                    armChooser.itemSelectedPosition = position
                                }
                            }
                        }
                        chestChooser.post {
                            chestChooser.sponsorList?.forEachIndexed { position, sponsor ->
                                if (sponsor.id == sponsorChestId) {
                                    chestChooser.itemSelectedPosition = position
                                }
                            }
                        }
                    }
                    // Status 11193 hides the chest chooser and 11194 hides the arm chooser; this
                    // step also runs only when team is non-null.
                    chestChooser.visibility = if (teamStatus == 11193) View.GONE else View.VISIBLE
                    armChooser.visibility = if (teamStatus == 11194) View.GONE else View.VISIBLE
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverAllSponsorsEmptyEvent(event: SponsorsNotFoundEvent) {
        (view as TeamSponsorRegistrationActivity).run {
            hideLoading()
            hideContent()
            // no sponsors available
            errorCode = 6000
            // Setting errorCode to 6000 marks a non-network error, so a restored instance replays
            // it through handleBaseError, and Retry calls the activity's onClick to reload the
            // list.
            errorView.actionButton.setOnClickListener(this)
            errorView.errorCode = errorCode
            errorView.updateErrorState()
            errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Team update and team creation both close the loading dialog, hand control to finishFlow and
     * log an af_complete_registration event through AppsFlyer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTeamEvent(event: SelectedTeamState) {
        (view as TeamSponsorRegistrationActivity).run {
            hideLoadingDialog()
            finishFlow()
        }

        AppsFlyerLib.getInstance().logEvent(AppsFlyerTracker.applicationContext, "af_complete_registration", null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatedTeamEvent(event: TeamState) {
        (view as TeamSponsorRegistrationActivity).run {
            hideLoadingDialog()
            finishFlow()
        }

        AppsFlyerLib.getInstance().logEvent(AppsFlyerTracker.applicationContext, "af_complete_registration", null)
    }

    /**
     * Saving sponsors closes the dialog and finishes the flow without logging any AppsFlyer event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSponsorsEvent(event: RangeState) {
        (view as TeamSponsorRegistrationActivity).run {
            hideLoadingDialog()
            finishFlow()
        }
    }

    /**
     * The presenter joins the bus before the service registers.
     */
    override fun register() {
        busProvider.bus.register(this)
        teamService.register()
    }

    override fun unregister() {
        busProvider.bus.unregister(this)
        teamService.unregister()
    }
}
