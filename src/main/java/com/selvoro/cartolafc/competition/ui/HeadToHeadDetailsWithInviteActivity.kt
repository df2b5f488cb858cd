/*
 * Shows a head-to-head competition's details and, when the view model supplies an invite message,
 * an invite banner with accept and decline buttons. onCreate reads the route from path, loads the
 * user's team to decide on showing an ad, hosts NewHeadToHeadDetailsFragment, and observes
 * headToHeadWithInviteLiveData to show or hide the banner. Accept and decline wrap their
 * view-model calls in an Action kept in the inherited action field before running it. Their
 * outcomes go into resultCode, which onBackPressed returns to the caller along with the
 * competition id. onActivityResult sends results from the opponent-pair screen through the same
 * path.
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsWithInviteViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.core.AdPageType
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadInviteEntity
import com.selvoro.domain.InviteMessageEntity
import com.selvoro.domain.TeamInfoEntity
import kotlinx.android.synthetic.main.activity_head_to_head_details_with_invite.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeadToHeadDetailsWithInviteActivity : BaseActivity() {

    override val baseViewModel by viewModel<HeadToHeadDetailsWithInviteViewModel>()
    /**
     * Parsed once, on first use; a null path or failed match leaves a default RouteDetails, so
     * every later routeDetails.id read sees the same value.
     */
    private val routeDetails by lazyUIUnsafe {
        path?.let { CompetitionsRoute.extractRouteDetails(it) } ?: CompetitionsRoute.RouteDetails()
    }

    // Result handed back to the caller in onBackPressed
    private var resultCode = Int.MIN_VALUE

    /**
     * Used by the pro-limit dialog from acceptInvite: it closes the dialog, stores 5238 and leaves
     * the screen so the caller receives that code.
     */
    private val limitProListener = object : Morpheus.OnClickListener {
        override fun onClickDialog(dialog: Morpheus, view: View) {
            DialogLoader.hideDialog(dialog, true)
            resultCode = 5238
            onBackPressed()
        }
    }

    companion object {
        private const val REQUEST_CODE_INVITE = 1342
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_head_to_head_details_with_invite)

        setupToolbar()

        // The fragment is committed before the invite request is made, so the details show even
        // when no invite arrives.
        launch {
            baseViewModel.getMyTeam().observeOnce { result ->
                result.component1()?.let { showAdIfUserIsFree(it) }
            }

            // The fragment gets the raw path under "url_path" and parses the route itself.
            val fragment = NewHeadToHeadDetailsFragment::class.java.newInstance().apply {
                arguments = Bundle().apply { putString("url_path", path) }
            }

            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit()

            baseViewModel.getHeadToHeadWithInviteEntity(routeDetails.id)
            // A null entity or an entity without an invite message hides the banner; only a
            // complete pair builds it.
            baseViewModel.headToHeadWithInviteLiveData.observe(this@HeadToHeadDetailsWithInviteActivity, Observer<HeadToHeadInviteEntity> { entity ->
                val inviteMessageEntity = entity?.inviteMessageEntity
                if (entity != null && inviteMessageEntity != null) {
                    setupInvite(entity.inviteId, inviteMessageEntity)
                } else {
                    invite.visibility = View.GONE
                }
            })
        }
    }

    override fun onBackPressed() {
        // If no action changed resultCode, the caller receives Int.MIN_VALUE, still with the
        // competition id.
        setResult(resultCode, Intent().putExtra("EXTRA_COMPETITION_ID", routeDetails.id))

        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is checked, not requestCode; any code other than these two is
        // ignored.
        when (resultCode) {
            5238 -> {
                this.resultCode = resultCode
                onBackPressed()
            }

            // Matches the success branch of acceptInvite: hide the banner, keep 7645 for the
            // caller and reload the details.
            7645 -> {
                this.resultCode = resultCode

                invite.visibility = View.GONE

                launch {
                    baseViewModel.getDetailsById(routeDetails.id)
                }
            }
        }
    }

    private fun showAdIfUserIsFree(teamEntity: TeamInfoEntity) {
        // Pro teams never see the ad view; it is built only for free teams.
        if (!teamEntity.isPro) {
            advertising_view.visibility = View.VISIBLE
            advertising_view.build(AdPageType.HEAD_TO_HEAD_DETAILS)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title)
    }

    private fun setupInvite(inviteId: Int, inviteMessageEntity: InviteMessageEntity) {
        invite.visibility = View.VISIBLE

        with(invite) {
            senderTeamName = inviteMessageEntity.senderName
            competitionName = inviteMessageEntity.competitionName
            listener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.button_accept -> {
                        // An opponent invite opens the opponent-pair screen, whose result comes
                        // back through onActivityResult, instead of accepting here.
                        when (inviteMessageEntity.isOpponent) {
                            true -> redirectToHeadToHeadInviteOpponentPair()
                            false -> acceptInvite(inviteId)
                        }
                    }
                    // Declining runs only from the confirmation dialog's callback.
                    R.id.button_decline -> showChickenOutDialog { declineInvite(inviteId) }
                }
            }

            build()
        }
    }

    private fun acceptInvite(inviteId: Int) {
        // The request is stored in the inherited action field and then run at once by the invoke
        // call below.
        action = object : Action {
            override fun invoke() {
                launch {
                    val liveData = baseViewModel.acceptInvite(inviteId)

                    // A value that was already handled, or any unlisted response, matches no
                    // branch and does nothing.
                    when (liveData.contentIfNotHandled) {
                        RepositoryResponse.SUCCESS -> {
                            resultCode = 7645

                            invite.visibility = View.GONE
                            baseViewModel.getDetailsById(routeDetails.id)
                        }
                        RepositoryResponse.CONFLICT -> {
                            // A conflict reloads the team to choose the dialog: pro teams get the
                            // dialog wired to limitProListener, and a null or free team gets the
                            // free-limit dialog.
                            baseViewModel.getMyTeam().observeOnce {
                                val teamEntity = it.component1()
                                if (teamEntity != null && teamEntity.isPro) showProLimitDialog(limitProListener) else showFreeLimitDialog()
                            }
                        }
                        RepositoryResponse.GENERIC_ERROR -> baseViewModel.displayError(getString(R.string.generic_error))
                    }
                }
            }
        }

        action?.invoke()
    }

    private fun declineInvite(inviteId: Int) {
        action = object : Action {
            override fun invoke() {
                launch {
                    val liveData = baseViewModel.declineInvite(inviteId)

                    // A null result, meaning the content was already handled, is skipped; true
                    // stores 7645, shows the message and closes the screen.
                    liveData.contentIfNotHandled?.let {
                        when (it) {
                            true -> {
                                resultCode = 7645

                                baseViewModel.displayMessage(getString(R.string.reject_invite_message))

                                onBackPressed()
                            }
                            false -> baseViewModel.displayError(getString(R.string.generic_error))
                        }
                    }
                }
            }
        }

        action?.invoke()
    }

    private fun redirectToHeadToHeadInviteOpponentPair() {
        // Sets the inherited requestCode before navigating. The route's inviteId is passed here,
        // not the entity's inviteId.
        requestCode = REQUEST_CODE_INVITE

        baseViewModel.navigateToHeadToHeadInviteOpponentPair(routeDetails.id, routeDetails.inviteId)
    }
}
