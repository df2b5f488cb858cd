/*
 * Hosts a people-picker fragment for choosing an opponent pair in a head-to-head challenge, and
 * turns the user's confirmation into server calls. onCreate adds the fragment and starts observing
 * the challenge's head-to-head data. onConfirm reads pairInfo, so that field must be set before
 * the user confirms. The confirmation first accepts the invitation, then adds the first listed
 * opponent as a participant. A conflict response opens a pro-limit dialog or a landing page,
 * depending on whether the logged team is pro. Going back clears the pair selection for this
 * competition.
 */
package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Bundle
import app.tracking.TrackerHolder
import app.analytics.Event2
import dialog.ConfirmationDialog
import app.team.AddParticipantBody
import app.team.HeadToHeadEntity
import app.viewbinding.ToolbarLayoutBinding
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadInviteOpponentPairViewModel
import com.selvoro.cartolafc.coreview.ErrorAction
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class HeadToHeadInviteOpponentPairActivity : BaseActivity(),
    PairSelectionCallback {

    /**
     * The Koin viewModel() delegate creates this lazily, and createViewModel returns the same
     * instance to BaseActivity.
     */
    val viewModel: HeadToHeadInviteOpponentPairViewModel by viewModel()

    override fun createViewModel() = viewModel
    /**
     * Both ids are read on first use from the launching intent. A missing extra yields NO_VALUE
     * (0).
     */
    private val challengeId: Int by lazy { intent.getIntExtra("EXTRA_COMPETITION_ID", NO_VALUE) }
    private val invitationId: Int by lazy { intent.getIntExtra("EXTRA_INVITATION_ID", NO_VALUE) }
    private lateinit var view: ToolbarLayoutBinding
    /**
     * When this is null at confirmation, a successful accept only clears the cache and the screen
     * stays open.
     */
    var pairInfo: HeadToHeadEntity? = null

    /**
     * Passed to showProLimitDialog on a conflict for pro teams. It closes the screen with the
     * custom result code 5238 instead of RESULT_OK.
     */
    private val limitProListener : () -> Unit = {
        setResult(5238)
        finish()
    }

    private val tracker: Tracker = Tracker.Factory.create()
    private val eventTracker = TrackerHolder(tracker)

    /**
     * This runs as a field initializer, so the weak activity reference is stored on the login
     * provider when the activity is constructed, before onCreate.
     */
    private val challengesRepository: ChallengesRepository = ChallengesRepository.Factory().apply {
        val authInstance = Auth.AuthHolder.instance
        // The login provider keeps a weak reference to the current screen
        Auth.AuthHolder.gidc.activityReference = WeakReference(this@HeadToHeadInviteOpponentPairActivity)
        auth = authInstance
    }.create()

    fun getCompetitionId() = challengeId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(view.root)
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.create_labels_select_opponent)

        // The last argument 2 is the same value passed to removeOpponentPairSelected in
        // onBackPressed.
        supportFragmentManager.beginTransaction().also { transaction ->
            transaction.add(
                R.id.container,
                PickPeopleFragment.newInstance(
                    getCompetitionId(),
                    PersonType.OPPONENT,
                    OperationType.INVITE,
                    2
                )
            )
            transaction.commit()
        }

        launch {
            // The activity is the lifecycle owner, so emissions are delivered only while it is
            // active.
            viewModel.loadHeadToHead(challengeId, false).observe(
                this@HeadToHeadInviteOpponentPairActivity,
                HeadToHeadInviteObserver(this@HeadToHeadInviteOpponentPairActivity)
            )
        }
    }

    override fun onConfirm() {
        val acceptAction = ErrorAction {
            launch {
                // getContentIfNotHandled returns null once the event has been consumed, and null
                // falls through to else -> Unit.
                val result = viewModel.inviteDelegate.acceptInvite(invitationId).getContentIfNotHandled()
                when (result) {
                    RepositoryResponse.SUCCESS -> {
                        GlobalScope.launch(Dispatchers.IO) { challengesRepository.clearCache() }
                        val pairInfoHelper = pairInfo
                        if (pairInfoHelper != null) {
                            val opponents = pairInfoHelper.opponentsWithoutLeader
                            if (opponents != null) {
                                // This is true only when a leader id exists and equals the first
                                // opponent. With leader 7, opponents [7, 9] gives true and [9, 7]
                                // gives false.
                                val isOpponentLeader = (pairInfoHelper.opponentLeaderId != null
                                        && pairInfoHelper.opponentLeaderId == opponents[0])
                                // Only index 0 is used, so the list must have at least one element
                                // here. Any further opponents are not added.
                                val participantAddedTeamId = opponents[0]
                                // The participant call uses pairInfo.id, while the result extra
                                // below carries challengeId from the intent.
                                val competitionId = pairInfoHelper.id
                                val addParticipantAction = ErrorAction {
                                    launch {
                                        val isInviteDelegate =
                                            viewModel.inviteDelegate.addParticipant(competitionId, AddParticipantBody(participantAddedTeamId, isOpponentLeader))
                                                .getContentIfNotHandled()
                                        // true finishes the screen with RESULT_OK, false shows the
                                        // generic error, and null (already handled) does nothing.
                                        when(isInviteDelegate) {
                                            true -> {
                                                // The cache clear runs on the IO dispatcher without
                                                // being awaited, so it may still be running when the
                                                // activity finishes.
                                                GlobalScope.launch(Dispatchers.IO) { challengesRepository.clearCache() }
                                                val resultIntent = Intent()
                                                setResult(RESULT_OK, resultIntent.apply {
                                                    putExtra("EXTRA_COMPETITION_ID", getCompetitionId())
                                                })
                                                finish()
                                            }
                                            false -> viewModel.postAlert(getString(R.string.default_error_message))
                                            else -> Unit
                                        }
                                    }
                                }
                                // Try again now points at adding the participant, so a retry after a
                                // successful accept does not repeat the accept.
                                errorAction = addParticipantAction
                                addParticipantAction.invoke()
                            }
                        }
                    }
                    RepositoryResponse.CONFLICT -> {
                        // observeOnce takes a single emission of the logged team.
                        viewModel.teamRepository.getLoggedTeam().observeOnce {
                            // Missing team data counts as not pro, so it goes to the upsell
                            // branch.
                            if (it.component1()?.data?.isPro == true) {
                                showProLimitDialog(limitProListener)
                            } else {
                                val dialog = ConfirmationDialog(this@HeadToHeadInviteOpponentPairActivity)
                                // The landing page opens and the event is tracked only when the
                                // dialog is dismissed.
                                dialog.onDismiss = {
                                    val originId = TouchPointOrigins.CHALLENGE_OPPONENT_INVITE_ACCEPT_ATTEMPT.originId
                                    val intent = Intent(this@HeadToHeadInviteOpponentPairActivity, LandingPageActivity::class.java)
                                    intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                    startActivity(intent)

                                    val event = Event2.Builder().apply {
                                        // The category, action and label together record a
                                        // league-limit touchpoint hit during an opponent invite
                                        // accept.
                                        category = Category.TOUCHPOINT_PRO.value
                                        action = Action.LEAGUES_LIMIT.value
                                        label = Label.CHALLENGE_OPPONENT_INVITE_ACCEPT_ATTEMPT.value
                                    }.build()
                                    eventTracker.tracker.trackAction(event)
                                }
                                dialog.show()
                            }
                        }
                    }
                    // Only GENERIC_ERROR gets an alert. Any other response, or an already-handled
                    // event, is ignored.
                    RepositoryResponse.GENERIC_ERROR -> viewModel.postAlert(
                        getString(
                            R.string.default_error_message
                        )
                    )
                    else -> Unit
                }
            }
        }
        // errorAction is set before the first run so a retry repeats the accept call with the same
        // invitationId.
        errorAction = acceptAction
        acceptAction.invoke()
    }

    /**
     * Dismissing the picker needs no cleanup here. Only back navigation clears the selection.
     */
    override fun onDismiss() {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The removal is launched before super.onBackPressed(), so it is started before the
        // activity begins finishing.
        launch { viewModel.removeOpponentPairSelected(getCompetitionId(), 2) }
        super.onBackPressed()
    }

    companion object {
        /**
         * 0 serves as the "absent" id for both intent extras.
         */
        const val NO_VALUE = 0
    }

}
