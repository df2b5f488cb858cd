/*
 * Hosts a people-picking fragment for a head-to-head competition, then accepts an invite and adds
 * the picked opponent as a participant. The route details come from the activity path, and the
 * competition entity is loaded in onCreate and cached in a field. handleDone runs acceptInvite,
 * and only its success chains into addParticipant, which returns the competition id to the caller
 * and finishes. A conflict shows a plan limit dialog, and leaving with back removes the pair
 * picked on this screen.
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadInviteOpponentPairViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.AddParticipantBodyEntity
import com.selvoro.domain.HeadToHeadEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeadToHeadInviteOpponentPairActivity : BaseActivity() {

    override val baseViewModel: HeadToHeadInviteOpponentPairViewModel by viewModel()

    /**
     * Stays null until the observer in onCreate delivers a value; if an invite is accepted before
     * that, no participant is added.
     */
    private var headToHeadEntity: HeadToHeadEntity? = null

    /**
     * Parsed on first access; a null path yields a default RouteDetails, so id, position and
     * inviteId then take that default's values.
     */
    private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        path?.let { CompetitionsRoute.extractRouteDetails(it) } ?: CompetitionsRoute.RouteDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_head_to_head)
        setupToolbar()
        setupFragment()
        launch {
            // The observer is bound to this activity's lifecycle and overwrites the cached entity
            // on every emission.
            baseViewModel.getById(routeDetails.id).observe(this@HeadToHeadInviteOpponentPairActivity, Observer {
                headToHeadEntity = it
            })
        }
    }

    override fun onBackPressed() {
        // The removal is only launched, not awaited, so the back navigation proceeds while the
        // request runs.
        restoreInitialState()
        super.onBackPressed()
    }

    override fun handleDone() {
        acceptInvite()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title)
    }

    private fun setupFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment,
                PickPeopleFragment::class.java.newInstance().apply {
                    // The fragment receives this activity's own path under the "url_path" key, so
                    // both parse the same route.
                    arguments = Bundle().apply { putString("url_path", path) }
                }
            ).commit()
    }

    // Drops the opponent pair picked on this screen when the user leaves it
    private fun restoreInitialState() =
        launch { baseViewModel.removeOpponentPairSelected(routeDetails.id, routeDetails.position) }

    private fun acceptInvite() {
        action = object : Action {
            override fun invoke() {
                launch {
                    // contentIfNotHandled yields the response only once, so a response that was
                    // already consumed does nothing here.
                    baseViewModel.acceptInvite(routeDetails.inviteId).contentIfNotHandled?.let {
                        when (it) {
                            RepositoryResponse.SUCCESS -> {
                                // Only the first non-leader opponent is added; e.g. opponents
                                // ["12", "34"] with opponentLeaderId 12 adds team 12 with
                                // isOpponentLeader true.
                                headToHeadEntity?.let { entity ->
                                    entity.opponentsExcludingLeader()?.let { opponents ->
                                        addParticipant(
                                            entity.id,
                                            entity.opponentLeaderId == opponents[0].toInt(),
                                            opponents[0].toInt()
                                        )
                                    }
                                }
                            }
                            // A conflict is answered with the limit dialog matching the user's plan
                            RepositoryResponse.CONFLICT -> {
                                baseViewModel.getMyTeam().observeOnce {
                                    // A null team is treated like a free plan and gets the free
                                    // limit dialog.
                                    val team = it.component1()
                                    if (team != null && team.isPro)
                                        showProLimitDialog(limitProListener)
                                    else
                                        showFreeLimitDialog()
                                }
                            }
                            RepositoryResponse.GENERIC_ERROR -> baseViewModel.displayError(getString(R.string.generic_error))
                            else -> Unit
                        }
                    }
                }
            }
        }
        action?.invoke()
    }

    internal fun addParticipant(
        competitionId: Int, isOpponentLeader: Boolean, participantAddedTeamId: Int
    ) {
        action = object : Action {
            override fun invoke() {
                launch {
                    baseViewModel.addParticipant(
                        competitionId, AddParticipantBodyEntity(participantAddedTeamId, isOpponentLeader)
                    ).contentIfNotHandled?.let {
                        // A true response ends the screen with a result, and false only shows the
                        // generic error, leaving the user here.
                        if (it) {
                            // The extra carries routeDetails.id, not the competitionId argument
                            // taken from the entity.
                            setResult(RESULT_CODE_ACTION_DONE, Intent().putExtra(EXTRA_COMPETITION_ID, routeDetails.id))
                            finish()
                        } else
                            baseViewModel.displayError(getString(R.string.generic_error))
                    }
                }
            }
        }
        action?.invoke()
    }

    /**
     * Closing the pro limit dialog ends the screen with RESULT_CODE_LIMIT_PRO and no data intent,
     * so the caller can tell it apart from a completed action.
     */
    private val limitProListener = object : Morpheus.OnClickListener {
        override fun onClickDialog(dialog: Morpheus, view: View) {
            DialogLoader.hideDialog(dialog, true)
            setResult(RESULT_CODE_LIMIT_PRO)
            finish()
        }
    }

    companion object {
        /**
         * Result codes the caller uses to tell a finished invite from a plan limit.
         */
        const val RESULT_CODE_ACTION_DONE = 7645
        const val RESULT_CODE_LIMIT_PRO = 5238
        const val EXTRA_COMPETITION_ID = "EXTRA_COMPETITION_ID"
    }
}
