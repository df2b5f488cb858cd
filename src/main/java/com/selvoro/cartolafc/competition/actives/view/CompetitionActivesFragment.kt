/*
 * Shows the user's active competitions in a pull-to-refresh list, with error, loading and empty
 * states. onCreateView inflates swipe_list and builds the binding by hand. onViewCreated then
 * builds an error view and a presenter, observing the presenter's loading, items and loaded
 * LiveData for the view's lifetime. It also builds a controller from repositories that all share
 * one Auth instance. onResume asks the controller to fetch and logs a page view, and row clicks
 * from CompetitionListAdapter reach an anonymous CompetitionActivesView that navigates through
 * AppNavigator, logs analytics or opens dialogs. presenter and controller are lateinit, so
 * onResume and every click depend on onViewCreated having run first.
 */
package com.selvoro.cartolafc.competition.actives.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import actives.ElravexLeagueViewModel
import app.diff.CompetitionListAdapter
import adapters.ChallengeItemViewModel
import app.tracking25.TrackerWrapper
import app.tracking25.TrackingConfig
import clock.CacheClock
import app.databinding.SwipeListBinding
import dialog.ConfirmationDialog
import app.dialog3.InfoDialog
import app.analytics.Event2
import app.touchpoint.TouchPointExpressItem
import app.horizon.SessionManager
import lorvemex.LorveMexViewModel
import league.CompetitionLeagueItem
import home.viewmodel.AppNavigator
import app.competition.ActivesPresenter
import reactivation.ReactivateDialog
import events.TrackingEvent
import dalberix.LeagueListSerializer
import cache.storage.CacheStorageAdapter
import touchpoint.TouchpointNavigatorImpl
import touchpoint.AthleteTrackingViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.competition.actives.controller.CompetitionActivesController
import com.selvoro.cartolafc.competition.actives.controller.CompetitionActivesPresenter
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.reactivate.repository.LeagueReactivateRepositoryImpl
import com.selvoro.cartolafc.league.reactivate.repository.LeagueReactivationRepository
import com.selvoro.cartolafc.league.reactivate.repository.service.LeagueReactivateServiceImpl
import com.selvoro.cartolafc.league.reactivate.repository.service.LeagueReactivationService
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import org.koin.android.ext.android.getKoin
import java.lang.ref.WeakReference

class CompetitionActivesFragment : Fragment() {

    /**
     * Resolved from Koin on first access. LazyThreadSafetyMode.NONE skips locking, so that first
     * access must not race between threads.
     */
    val appNavigator: AppNavigator by lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().get<AppNavigator>()
    }
    val touchPointLauncher by lazy { TouchpointNavigatorImpl }
    /**
     * Built eagerly when the fragment is constructed, unlike the lazy trackers around it. Only the
     * limit dialogs' dismiss callbacks use it.
     */
    val athleteTracking = AthleteTrackingViewModel(Tracker.Factory.getTracker())
    val touchpointExpressAnalytics by lazy { TrackerWrapper(Tracker.Factory.getTracker()) }
    /**
     * The context is read when this is first used, not at construction. If first touched while
     * detached, both builders get a null context. In practice onResume touches it first, while
     * attached.
     */
    val analyticsController by lazy {
        val builder = TrackingConfig.Builder()
        builder.context = this@CompetitionActivesFragment.context?.applicationContext
        val tracker = Tracker.Factory.getTracker()
        val sessionBuilder = SessionManager.SessionManagerBuilder()
        sessionBuilder.context = builder.context
        TrackingConfig(tracker, sessionBuilder.build())
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so after the
     * view is gone these calls quietly do nothing.
     */
    var binding: SwipeListBinding? = null
    /**
     * Assigned in onViewCreated, and reassigned each time the view is recreated. Reading either
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ActivesPresenter
    lateinit var controller: CompetitionActivesController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the FragmentManager
        // attaches it.
        val view = inflater.inflate(R.layout.swipe_list, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.profile_loading
        // missingId is updated before each lookup, so when one comes back null the exception names
        // the view that failed. For example, if only the recycler view is absent, missingId holds
        // competitions_recycler_view when the throw is reached.
        val progressBar = ViewBindings.findChildViewById(view, missingId) as ContentLoadingProgressBar?
        if (progressBar != null) {
            missingId = R.id.competitions_swipe_refresh
            val swipeRefresh = ViewBindings.findChildViewById(view, missingId) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
                missingId = R.id.competitions_recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout; any other root type fails this
                    // cast with ClassCastException.
                    val root = view as ConstraintLayout
                    binding = SwipeListBinding(root, progressBar, swipeRefresh, recyclerView)
                    return root
                }
            }
        }
        // Turns the numeric id into its package:type/name resource string for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated. It passes null
        // here, while "show more" passes true. The swipe spinner is then cleared at once, so a
        // pull gesture's indicator does not stay on; progress is shown through the presenter's
        // loading observer instead.
        controller.fetchItems(null)
        binding?.swipeRefresh?.isRefreshing = false
        // The page-view path is fixed and is sent on every resume, not only the first.
        analyticsController.tracker.track(TrackingEvent.PageView("#!/competicoes/ativas"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself may live on, for example on the back
        // stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity may not implement ErrorViewContract. In that case the safe cast gives
        // null, and both container and anchorId are null.
        val errorContract = activity as? ErrorViewContract
        val errorView = DefaultErrorView.Builder().apply {
            container = errorContract?.rootLayout
            activity = requireActivity()
            anchorId = errorContract?.errorLayoutId
            stub = view.findViewById<ViewStub>(R.id.error_view_stub)
            // The retry listener comes from a lazy, so one instance is reused across view
            // recreations of this fragment.
            listener = errorViewRetryClickListenerLazy.value
            label = ErrorScreenLabel.COMPETITION_ACTIVE
        }.build()
        // The same error view object fills all three constructor parameters.
        presenter = ActivesPresenter(errorView, errorView, errorView)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. This
        // matters because the observers touch binding, which is null by then.
        presenter.loading.observe(viewLifecycleOwner, loadingObserverLazy.value)
        presenter.items.observe(viewLifecycleOwner, itemsObserverLazy.value)
        presenter.loaded.observe(viewLifecycleOwner, listVisibilityObserverLazy.value)

        // The builder only collects values here. The controller is built directly below, and the
        // only thing read back from the builder is appInfoProvider.
        val controllerBuilder = CompetitionActivesController.Builder()
        controllerBuilder.activesPresenter = presenter
        controllerBuilder.context = context
        val fragmentActivity = requireActivity()
        val auth = Auth.AuthHolder.instance
        // A weak reference, so the shared Auth holder does not keep this activity alive. Each
        // onViewCreated overwrites it with the current activity.
        Auth.AuthHolder.gidc.activityReference = WeakReference(fragmentActivity)
        controllerBuilder.authRepository = auth
        val provider = auth

        // Every repository below takes the same Auth instance as its provider.
        val leagueInviteRepository = LeagueInviteRepository.LeagueInviteRepositoryFactory()
            .apply { this.auth = provider }.create()
        val challengeInviteRepository = ChallengeInviteRepository.Factory()
            .apply { this.provider = provider }.create()
        val roundRobinInviteRepository = RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory()
            .apply { this.provider = provider }.build()

        // The reactivation service takes two API endpoints plus the shared Auth provider.
        val reactivateService = LeagueReactivateServiceImpl(
            ElravexAPI.authLeagueReactivateServiceApi,
            ElravexAPI.authRecoverLeagueReactivateServiceApi,
            provider
        )
        // This LeagueRepository feeds only the reactivation repository. The controller gets its
        // own separate instance below.
        val reactivationLeaguesRepository = LeagueRepository.LeagueRepositoryFactory()
            .apply { this.provider = provider }.create()
        // Reactivation data is cached through the Room team DAO, with CacheClock for time and
        // LeagueListSerializer for the stored form.
        val cacheFlow = CacheFlow.Builder<List<League>>().apply {
            datePicker = CacheClock
            repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
            // The cast is unchecked because of type erasure. If the serializer does not really
            // produce List<League>, the failure shows up later, where the cached values are used,
            // not here.
            @Suppress("UNCHECKED_CAST")
            serializer = LeagueListSerializer.instance as JsonCache<List<League>>
        }.build()
        val leagueReactivateRepository =
            LeagueReactivateRepositoryImpl(reactivateService, reactivationLeaguesRepository, cacheFlow)

        val myRoundRobinLeaguesRepository = MyRoundRobinLeaguesRepository.Factory()
            .apply { this.provider = provider }.create()
        val myLeaguesRepository = LeagueRepository.LeagueRepositoryFactory()
            .apply { this.provider = provider }.create()
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = requireContext()
            this.auth = provider
        }.createRepository()
        // Market status comes from a shared instance, not one built with the Auth provider like
        // the others.
        val marketStatusRepository = MarketStatusRepository.Factory.getInstance()
        val teamRepository = TeamRepository.Builder().apply { this.auth = provider }.build()
        val challengesRepository = ChallengesRepository.Factory().apply { this.auth = provider }.create()

        // Arguments are positional and several share a type, such as the two LeagueRepository
        // instances. Swapping two of the same type would still compile, so keep this order
        // matching the constructor.
        controller = CompetitionActivesController(
            presenter,
            leagueInviteRepository,
            challengeInviteRepository,
            roundRobinInviteRepository,
            leagueReactivateRepository,
            myRoundRobinLeaguesRepository,
            myLeaguesRepository,
            advertisementRepository,
            marketStatusRepository,
            teamRepository,
            challengesRepository,
            controllerBuilder.appInfoProvider
        )

        // The adapter comes from a lazy, so the same instance, with its activesView already set,
        // is reattached after each view recreation.
        binding?.recyclerView?.adapter = adapterLazy.value
        // A pull gesture calls the listener, which holds this fragment.
        binding?.swipeRefresh?.setOnRefreshListener(CompetitionActivesRefreshListener(this@CompetitionActivesFragment))
    }

    /**
     * These lazies are first read in onViewCreated. Each wrapper holds the fragment and is reused
     * for later views.
     */
    val loadingObserverLazy = lazy { LoadingVisibilityObserver(this@CompetitionActivesFragment) }

    val errorViewRetryClickListenerLazy = lazy { CompetitionActivesClickListener(this@CompetitionActivesFragment) }

    val itemsObserverLazy = lazy { ActivesListObserver(this@CompetitionActivesFragment) }

    val listVisibilityObserverLazy = lazy { EmptyStateVisibilityObserver(this@CompetitionActivesFragment) }

    /**
     * Click handler given to the list adapter through adapterLazy. Each navigation first checks
     * that the fragment still has an activity or context; analytics calls do not depend on that
     * check.
     */
    val clickListenerLazy = lazy {
        object : CompetitionActivesView {
            override fun onClickRoundRobinLeague(model: RoundRobinLeagueViewModel, index: Int) {
                // Navigation happens only while attached, but the event below is logged either
                // way.
                activity?.let { appNavigator.openActivityWithFlag(it, model.slug, false) }
                val id = model.id
                val category = Category.ROUND_ROBIN_LEAGUE
                val action = Action.ACCESS
                // The click is recorded twice: once as an Event2 through trackAction, and once
                // through eventOptions.trackEvent with the same fields. The label is the league id
                // and the value is the row index, so id 42 at index 3 gives label "42" and value
                // 3.
                val eventBuilder = Event2.Builder()
                eventBuilder.category = category.value
                eventBuilder.action = action.value
                eventBuilder.label = id.toString()
                eventBuilder.value = index
                analyticsController.tracker.trackAction(eventBuilder.build())
                analyticsController.eventOptions.trackEvent(category.value, action.value, index, id.toString())
            }

            override fun onClickLordeTia(model: LordeTiaViewModel) {
                activity?.let { appNavigator.openContextWithUrl(it, model.slug) }
            }

            override fun onClickLorveMex(item: LorveMexViewModel) {
                activity?.let { appNavigator.openLorveMex(it, item.slug, false) }
            }

            override fun onClickDivisions() {
                activity?.let { appNavigator.openFragmentManagerDialog(it) }
            }

            override fun onClickCreateRoundRobinLeague() {
                val category = Category.ROUND_ROBIN_LEAGUE
                val action = Action.CREATE
                val label = Label.CREATE_LEAGUE
                val eventBuilder = Event2.Builder()
                eventBuilder.category = category.value
                eventBuilder.action = action.value
                eventBuilder.label = label.value
                // There is no row index for this button, so both tracking calls send value 0.
                eventBuilder.value = 0
                analyticsController.tracker.trackAction(eventBuilder.build())
                analyticsController.eventOptions.trackEvent(category.value, action.value, 0, label.value)
                activity?.let { appNavigator.openRoundRobinLeagueCreation(it) }
            }

            override fun onClickCreateRoundRobinLeagueFreeOnLimit() {
                activity?.let {
                    val dialog = ConfirmationDialog(it)
                    // Tracking and the touchpoint launch run in the dismiss callback, so they
                    // happen whenever the dialog is dismissed. The captured activity is the
                    // context passed to launch. The other free-on-limit dialogs below follow the
                    // same pattern with their own label and origin.
                    dialog.onDismiss = {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.COMPETITIONS_LIMIT.value
                        eventBuilder.label = Label.ROUND_ROBIN_LEAGUE_CREATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                        touchPointLauncher.launch(it, TouchPointOrigins.ROUND_ROBIN_LEAGUE_CREATION.originId)
                    }
                    dialog.show()
                }
            }

            /**
             * Only an AppCompatActivity host opens the search; any other host type is skipped
             * without error.
             */
            override fun onClickLeagueCenter() {
                (activity as? AppCompatActivity)?.let { appNavigator.openLeagueSearch(it) }
            }

            override fun onClickFindClassicLeagues() {
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.COMPETITIONS.value
                eventBuilder.action = Action.FIND_LEAGUES.value
                eventBuilder.label = Label.CLASSIC.value
                analyticsController.tracker.trackAction(eventBuilder.build())
                // All three find-league clicks and the my-leagues click navigate with
                // parentFragment. The find-league clicks differ only in the event they log first.
                appNavigator.openFragment(parentFragment)
            }

            override fun onClickMyLeagues() {
                appNavigator.openFragment(parentFragment)
            }

            override fun onClickAcceptReactivateLeagueProOnLimit() {
                context?.let {
                    val dialog = InfoDialog(it)
                    // The dismiss callback is empty, so this dialog only informs the user and
                    // triggers nothing.
                    dialog.onDismiss = {}
                    dialog.show()
                }
            }

            override fun onClickInviteAccept() {
                activity?.let { appNavigator.openInvite(it) }
            }

            override fun onClickFindKnockoutLeagues() {
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.COMPETITIONS.value
                eventBuilder.action = Action.FIND_LEAGUES.value
                eventBuilder.label = Label.KNOCKOUT.value
                analyticsController.tracker.trackAction(eventBuilder.build())
                appNavigator.openFragment(parentFragment)
            }

            override fun onClickLeagueTable(item: ElravexLeagueViewModel) {
                activity?.let { appNavigator.openContextWithUrl(it, item.slug) }
            }

            override fun onClickChallenge(item: ChallengeItemViewModel) {
                activity?.let { appNavigator.openHeadToHeadDetails(it, item.id) }
            }

            override fun onClickLeagueSetup(item: ElravexLeagueViewModel) {
                activity?.let { appNavigator.openContextWithUrl(it, item.slug) }
            }

            override fun onClickCreateLorveMexFreeOnLimit() {
                activity?.let {
                    val dialog = ConfirmationDialog(it)
                    dialog.onDismiss = {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.COMPETITIONS_LIMIT.value
                        eventBuilder.label = Label.KNOCKOUT_LEAGUE_CREATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                        touchPointLauncher.launch(it, TouchPointOrigins.KNOCKOUT_LEAGUE_CREATION.originId)
                    }
                    dialog.show()
                }
            }

            override fun onClickFindLeagues() {
                val category = Category.LEAGUE_MARKET
                val action = Action.ACCESS
                val label = Label.FIND_LEAGUES
                val eventBuilder = Event2.Builder()
                eventBuilder.category = category.value
                eventBuilder.action = action.value
                eventBuilder.label = label.value
                eventBuilder.value = 0
                analyticsController.tracker.trackAction(eventBuilder.build())
                analyticsController.eventOptions.trackEvent(category.value, action.value, 0, label.value)
                appNavigator.openFragment(parentFragment)
            }

            override fun onClickCreateChallengeFreeOnLimit() {
                activity?.let { dialogContext ->
                    val dialog = ConfirmationDialog(dialogContext)
                    dialog.onDismiss = {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.COMPETITIONS_LIMIT.value
                        eventBuilder.label = Label.CHALLENGE_CREATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                        touchPointLauncher.launch(dialogContext, TouchPointOrigins.CHALLENGE_CREATION.originId)
                    }
                    dialog.show()
                }
            }

            override fun onClickRemoveLeague(item: CompetitionLeagueItem) {
                // Removal is posted to the main looper instead of run in place, so
                // declineReactivateLeague runs after the current click dispatch finishes. The
                // runnable keeps the fragment referenced until it runs.
                val handler = Handler(Looper.getMainLooper())
                handler.post(RemoveDranoRaRunnable(this@CompetitionActivesFragment, item))
            }

            override fun onClickReactivateLeague(item: CompetitionLeagueItem) {
                context?.let {
                    val dialog = ReactivateDialog(it)
                    // The dialog's Boolean is passed on as deletionPermanent, and the league id is
                    // sent as a String.
                    dialog.onConfirm = { deletionPermanent: Boolean ->
                        controller.acceptReactivateLeague(item.id.toString(), deletionPermanent)
                    }
                    dialog.show()
                }
            }

            override fun onClickShowMoreKnockoutLeagues() {
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.COMPETITIONS.value
                eventBuilder.action = Action.KNOCKOUT_LEAGUE.value
                eventBuilder.label = Label.KNOCKOUT_SHOW_MORE.value
                analyticsController.tracker.trackAction(eventBuilder.build())
                // Refetches with true, unlike onResume's null, and clears the swipe spinner the
                // same way.
                controller.fetchItems(true)
                binding?.swipeRefresh?.isRefreshing = false
            }

            override fun onClickTouchPointExpress(item: TouchPointExpressItem) {
                val eventBuilder = Event2.Builder()
                eventBuilder.category = Category.COMPETITION_ACTIVES.value
                eventBuilder.action = Action.ELRAVEX_EXPRESS.value
                eventBuilder.label = Label.EXPRESS_PLAY.value
                // This event goes through the express tracker wrapper, not analyticsController,
                // and without a value.
                touchpointExpressAnalytics.tracker.trackAction(eventBuilder.build())
                activity?.let { appNavigator.openUrl(it, item.actionLink) }
            }

            override fun onClickCreateLordeTiaFreeOnLimit() {
                activity?.let { it ->
                    val dialog = ConfirmationDialog(it)
                    dialog.onDismiss = {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.COMPETITIONS_LIMIT.value
                        eventBuilder.label = Label.CLASSIC_LEAGUE_CREATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                        touchPointLauncher.launch(it, TouchPointOrigins.CLASSIC_LEAGUE_CREATION.originId)
                    }
                    dialog.show()
                }
            }

            override fun onClickCompetitions() {
                (activity as? AppCompatActivity)?.let { appNavigator.openCompetitionsHelp(it) }
            }

            override fun onClickAcceptReactivateLeagueFreeOnLimit() {
                context?.let {
                    // Uses context rather than activity. That same context is what launch receives
                    // when the dialog is dismissed.
                    val dialog = ConfirmationDialog(it)
                    dialog.onDismiss = {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.LEAGUES_LIMIT.value
                        eventBuilder.label = Label.CLASSIC_LEAGUE_REACTIVATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                        touchPointLauncher.launch(it, TouchPointOrigins.CLASSIC_LEAGUE_REACTIVATION.originId)
                    }
                    dialog.show()
                }
            }

            // The list's own callbacks under CompetitionActivesView's names: league rows, the menu
            // rows' create buttons (with the limit icon or without it), the expand toggles and the
            // header hand on to the clicks above.
            override fun showLeagueSetup(elravexLeagueViewModel: ElravexLeagueViewModel) = onClickLeagueSetup(elravexLeagueViewModel)

            override fun showLeagueTable(elravexLeagueViewModel: ElravexLeagueViewModel) = onClickLeagueTable(elravexLeagueViewModel)

            override fun showLordeTia(item: LordeTiaViewModel) = onClickLordeTia(item)

            override fun showRoundRobinLeague(viewModel: RoundRobinLeagueViewModel, entryId: Int) =
                onClickRoundRobinLeague(viewModel, entryId)

            override fun showHeader(item: TouchPointExpressItem) = onClickTouchPointExpress(item)

            override fun showLeagueDetails(challengeItemViewModel: ChallengeItemViewModel) = onClickChallenge(challengeItemViewModel)

            override fun showLeagueOptions(leagueViewModel: CompetitionLeagueItem) = onClickReactivateLeague(leagueViewModel)

            override fun showRemoveDranoRa(leagueViewModel: CompetitionLeagueItem) = onClickRemoveLeague(leagueViewModel)

            override fun showNoLeagues() = onClickCreateLordeTiaFreeOnLimit()

            override fun showRetry() {
                activity?.let { appNavigator.openLordeTiaCreation(it) }
            }

            override fun showLeagueList() = onClickCreateChallengeFreeOnLimit()

            override fun showContent() {
                activity?.let { appNavigator.openFragmentScreen(it) }
            }

            override fun hideEmptyState() = onClickCreateLorveMexFreeOnLimit()

            override fun hideNoLeagues() {
                activity?.let { appNavigator.openFragmentScreenManager(it) }
            }

            override fun hideContent() = onClickCreateRoundRobinLeagueFreeOnLimit()

            override fun hideDivisions() = onClickCreateRoundRobinLeague()

            override fun hideLoading() = onClickFindClassicLeagues()

            override fun hideProgress() = onClickFindKnockoutLeagues()

            override fun showEmptyState() = onClickFindLeagues()

            override fun showProgress() = onClickCompetitions()

            override fun showDivisions() = onClickDivisions()

            // Nothing in the list calls these; the presenter's LiveData drives the screen.
            override fun showLeagues() = Unit

            override fun clearLeagues() = Unit

            override fun hideRetry() = Unit

            override fun onAction() = Unit
        }
    }

    /**
     * Built when onViewCreated first attaches it. activesView is set inside apply, so clicks are
     * wired before the adapter reaches the RecyclerView.
     */
    val adapterLazy = lazy {
        CompetitionListAdapter().apply {
            this.activesView = clickListenerLazy.value
        }
    }
}
