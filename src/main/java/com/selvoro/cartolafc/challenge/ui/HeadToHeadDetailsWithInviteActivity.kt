/*
 * Shows a head-to-head challenge in invite mode and lets the user accept or decline the invite.
 * The activity builds its view model lazily from Koin-injected repositories and the shared Auth
 * holder. onCreate places the detail fragment, wires errors and observers, then starts the
 * advertisement and invite loads. The nested action classes call the view model's invite delegate
 * and update resultCode. onBackPressed returns resultCode and the challenge id to the caller, and
 * code 5238 from another activity or the pro-limit dialog closes the screen.
 */
package com.selvoro.cartolafc.challenge.ui

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadDetailsWithInviteViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.repository.RepositoryResponse
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Label
import dialog.ConfirmationDialog
import app.error2.ErrorPresenter
import app.challenge.ChallengeInvite
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import touchpoint.AthleteTrackingViewModel
import app.viewbinding.InviteBinding

class HeadToHeadDetailsWithInviteActivity : BaseActivity() {

    /**
     * Both repositories come from lazy Koin delegates, so they are first resolved when the
     * viewModel lazy block runs.
     */
    private val headToHeadRepository by inject<HeadToHeadRepository>()
    private val teamRepository by inject<TeamRepository>()

    /* ViewModel */
    private val viewModel by lazy {
        // The activity is stored only as a WeakReference, so the static auth holder does not keep
        // it from being garbage collected.
        val authInstance = Auth.AuthHolder.instance
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        // The invite and advertisement repositories are built here through their factories with
        // the same auth instance rather than injected.
        HeadToHeadDetailsWithInviteViewModel(
            headToHeadRepository,
            teamRepository,
            ChallengeInviteRepository.Factory()
                .apply { provider = authInstance }
                .create(),
            AdvertisementRepository.AdvertisementRepositoryProvider()
                .apply {
                    // The advertisement provider gets this activity as its context, so that
                    // repository is created per activity.
                    context = this@HeadToHeadDetailsWithInviteActivity
                    auth = authInstance
                }
                .createRepository()
        )
    }

    /**
     * Read lazily so the intent is available; a missing "EXTRA_ID" yields 0, which is then passed
     * on to the fragment and the loads.
     */
    val challengeId by lazy {
        intent.getIntExtra("EXTRA_ID", 0)
    }

    /**
     * Setting 5238 before onBackPressed makes setResult hand that code to the caller.
     * onActivityResult treats the same code the same way.
     */
    private val limitProListener = {
        resultCode = 5238
        onBackPressed()
    }

    /**
     * Always returns the single lazy instance, so the repeated calls in onCreate and the nested
     * actions all share one view model.
     */
    override fun createViewModel(): HeadToHeadDetailsWithInviteViewModel = viewModel

    lateinit var binding: InviteBinding

    // Default result code
    private var resultCode = Int.MIN_VALUE

    private val tracker = Tracker.Factory.getTracker()
    /**
     * Used only on the invite-conflict path to record accept attempts.
     */
    private val originTracker = AthleteTrackingViewModel(tracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbarSocial)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title is set after setSupportActionBar so it shows on the custom toolbar.
        title = getString(R.string.competition_headtohead)

        // Load Content.
        val headToHeadDetailsFragment = NewHeadToHeadDetailsFragment().apply {
            // The fragment reads the challenge id and OperationType.INVITE from its arguments.
            arguments = Bundle().apply {
                putInt("EXTRA_ID", challengeId)
                putSerializable("EXTRA_OPERATION", OperationType.INVITE)
            }
        }

        // replace swaps out any fragment already in R.id.content, for example one restored after
        // recreation, so only one detail fragment is shown.
        supportFragmentManager.commit {
            replace(R.id.content, headToHeadDetailsFragment)
        }

        // One error view, anchored to the advertisement slot, serves as the presenter's view, its
        // snackbar target and its navigation target.
        val authenticationInError = DefaultErrorView.Builder().apply {
            anchorId = R.id.advertisement
            container = binding.container
            activity = this@HeadToHeadDetailsWithInviteActivity
        }.build()

        // The presenter must be set before the loads below start, so that their failures have
        // somewhere to be reported.
        createViewModel().errorPresenter =
            ErrorPresenter.Builder().apply {
                this.view = authenticationInError
                errorSnackBarView = authenticationInError
                navigationView = authenticationInError
            }.build()

        // The observer is registered before presentAdvertisement runs, so the posted advertisement
        // reaches it.
        createViewModel()
            .advertisementLiveData
            .observe(this, advertisementObserver)

        launch {
            createViewModel().presentAdvertisement()
        }

        // The invite entity is fetched on the IO dispatcher, and its result comes back through
        // inviteEntityLiveData.
        launch(Dispatchers.IO) {
            createViewModel().getHeadToHeadWithInviteEntity(challengeId)
        }

        createViewModel()
            .inviteEntityLiveData
            .observe(this, InviteObserver(this))
    }

    /**
     * Lazy, so the observer is only created on its first use in onCreate.
     */
    private val advertisementObserver by lazy {
        AdvertisementObserver(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK and 5238 are handled. Any other code leaves resultCode unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                this.resultCode = resultCode
                // After a successful child flow the invite panel is hidden and the details are
                // reloaded.
                binding.customViewInvite.visibility = View.GONE
                launch {
                    viewModel.getHeadToHead(challengeId, false)
                }
            }
            5238 -> {
                this.resultCode = resultCode
                onBackPressed()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The challenge id is always attached. resultCode stays Int.MIN_VALUE if no accept,
        // decline or pro-limit path has set it.
        val intent = Intent().putExtra("EXTRA_COMPETITION_ID", challengeId)
        setResult(resultCode, intent)
        super.onBackPressed()
    }

    /**
     * Invite Actions
     */
    class DeclineInviteAction(
        private val activity: HeadToHeadDetailsWithInviteActivity,
        private val inviteId: Int
    ) : Action {
        /**
         * A null from getContentIfNotHandled matches neither branch, so nothing is shown.
         */
        override fun invoke() {
            activity.launch {
                val viewModel = activity.createViewModel()
                when (viewModel.inviteDelegate.declineInvite(inviteId).getContentIfNotHandled()) {
                    true -> {
                        // A successful decline still returns RESULT_OK, then shows the refusal
                        // message through postError and closes the screen.
                        activity.resultCode = Activity.RESULT_OK
                        viewModel.postError(activity.getString(R.string.challenge_invite_refused))
                        activity.onBackPressed()
                    }
                    false -> {
                        viewModel.postAlert(activity.getString(R.string.generic_error))
                    }
                }
            }
        }
    }

    class AcceptInviteAction(
        private val activity: HeadToHeadDetailsWithInviteActivity,
        private val inviteId: Int
    ) : Action {
        /**
         * Only SUCCESS, GENERIC_ERROR and CONFLICT are handled. Any other response, or null, does
         * nothing.
         */
        override fun invoke() {
            activity.launch {
                val viewModel = activity.createViewModel()

                when (viewModel.inviteDelegate.acceptInvite(inviteId).getContentIfNotHandled()) {

                    RepositoryResponse.SUCCESS -> {
                        val authInstance = Auth.AuthHolder.instance
                        Auth.AuthHolder.gidc.activityReference = WeakReference(activity)
                        // A fresh ChallengesRepository is built just to clear its cache. The
                        // clearing runs on GlobalScope, so it is not cancelled when this activity
                        // finishes.
                        ChallengesRepository.Factory()
                            .apply { auth = authInstance }
                            .create()
                            .apply {
                                GlobalScope.launch(Dispatchers.IO) {
                                    this@apply.clearCache()
                                }
                            }

                        activity.resultCode = Activity.RESULT_OK
                        // This mirrors the RESULT_OK path of onActivityResult: the invite panel is
                        // hidden and the details are reloaded in place.
                        activity.binding.customViewInvite.visibility = View.GONE
                        viewModel.getHeadToHead(activity.challengeId, false)
                    }
                    RepositoryResponse.GENERIC_ERROR -> {
                        viewModel.postAlert(activity.getString(R.string.generic_error))
                    }
                    RepositoryResponse.CONFLICT -> {
                        // On a conflict, the logged team is read once to choose which dialog to
                        // show.
                        viewModel.teamRepository.getLoggedTeam()
                            .observeOnce { result ->

                                result.component1()?.data?.run {
                                    // A pro team gets the limit dialog, whose listener closes the
                                    // screen with 5238. A non-pro team, or missing team data,
                                    // falls through to the confirmation dialog.
                                    if (isPro) {
                                        activity.showProLimitDialog(
                                            activity.limitProListener
                                        )
                                        // This return skips the confirmation dialog for pro teams.
                                        return@observeOnce
                                    }
                                }

                                ConfirmationDialog(
                                    activity
                                ).apply {
                                        // Dismissing the dialog opens the landing page with the
                                        // accept-attempt origin id and records the attempt with
                                        // the origin tracker.
                                        onDismiss = {
                                            activity.startActivity(
                                                Intent(
                                                    activity,
                                                    LandingPageActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "ORIGIN_ID_EXTRA",
                                                        TouchPointOrigins
                                                            .CHALLENGE_PAIR_INVITE_ACCEPT_ATTEMPT
                                                            .originId
                                                    )
                                                }
                                            )

                                            activity.originTracker.trackInviteAttempt(Label.CHALLENGE_PAIR_INVITE_ACCEPT_ATTEMPT)
                                        }
                                    }
                                    .show()
                            }
                    }
                }
            }
        }
    }

    class SetupInviteDecline(
        private val activity: HeadToHeadDetailsWithInviteActivity,
        private val challengeInvite: ChallengeInvite
    ) : () -> Unit {
        /**
         * The decline action is stored in the activity's errorAction before it runs, so the same
         * action object stays reachable from there.
         */
        override fun invoke() {
            val errorAction = DeclineInviteAction(activity, challengeInvite.id)
            activity.errorAction = errorAction
            errorAction.invoke()
        }
    }

    // KOIN INJECT
    class RedirectInject(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
    ) : () -> AppNavigator {
        /**
         * Koin is asked for an AppNavigator on every call with the given qualifier and parameters,
         * and nothing is cached here.
         */
        override fun invoke(): AppNavigator {
            return componentCallbacks.getKoin().get(AppNavigator::class, qualifier, parameters)
        }
    }
}
