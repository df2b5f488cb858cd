package com.selvoro.cartolafc.competition.market.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.competition.market.controller.CompetitionLimitVerifierImpl
import com.selvoro.cartolafc.competition.market.controller.CompetitionMarketController
import com.selvoro.cartolafc.competition.market.controller.CompetitionMarketPresenter
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionType
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.highlight.repository.HighlightRepositoryImpl
import com.selvoro.cartolafc.league.highlight.repository.service.HighlightServiceImpl
import com.selvoro.cartolafc.league.lastcreated.repository.LastCreatedRepositoryImpl
import com.selvoro.cartolafc.league.lastcreated.repository.service.LastCreatedServiceImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.roundrobinleague.league.participate.repository.RoundRobinLeagueParticipateRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.core.IndexListener
import com.selvoro.core.AppInfoProvider
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import app.analytics.Event2
import events.TrackingEvent
import app.invite.list.ListItem
import app.invite.list.MarketItemsAdapter
import app.highlight.HighlightViewModel
import app.participation.status.LastCreatedViewModel
import app.touchpoint.TouchPointExpressItem
import touchpoint.AthleteTrackingViewModel
import app.databinding.SwipeRefreshBinding
import app.error2.ErrorPresenter
import app.cache.json9.ListJsonConverter
import app.leagues.tracking.LeagueEventTracker
import app.leagues.tracking.TrackerHolder
import dialog.ConfirmationDialog
import competition.market.presenter.CompetitionMarketPresenter as CompetitionMarketPresenterImpl
import app.pro.service.ProStatusFetcher
import dalberix.LeagueListSerializer
import clock.CacheClock
import cache.storage.CacheStorageAdapter
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

class CompetitionMarketFragment : Fragment(), competition.market.presenter.CompetitionMarketView {

    private val tracker by lazy {
        Tracker.Factory.getTracker()
    }

    private val touchpointAnalyticsController by lazy {
        AthleteTrackingViewModel(tracker)
    }

    private val analyticsController by lazy {
        LeagueEventTracker(tracker)
    }

    private val touchpointExpressAnalyticsController by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }

    private val legacyElravex: IndexListener by inject()

    private val appInfoProvider: AppInfoProvider by inject()

    private lateinit var controller: CompetitionMarketController

    val adapter by lazy {
        MarketItemsAdapter().also {
            it.clickListener = clickListener
        }
    }

    private lateinit var errorPresenter: ErrorPresenter

    /**
     * Retry from the error view runs the same path as pull-to-refresh.
     */
    private val errorRetryClickListener by lazy {
        View.OnClickListener { refreshItems() }
    }

    /**
     * The presenter holds this fragment, weakly, as its view.
     */
    private val presenter: CompetitionMarketPresenter by lazy {
        CompetitionMarketPresenterImpl(this@CompetitionMarketFragment)
    }

    private val navigator: AppNavigator by inject()

    /**
     * binding is nullable, so updates that arrive without a view do nothing.
     */
    private val loadingObserver by lazy {
        Observer<Boolean> { isLoading ->
            if (isLoading) {
                binding?.progressBar?.show()
            } else {
                binding?.progressBar?.hide()
            }
        }
    }

    private val loadingDialogObserver by lazy {
        MarketLoadingObserver(this@CompetitionMarketFragment)
    }

    private val itemsObserver by lazy {
        MarketItemsObserver(this@CompetitionMarketFragment)
    }

    @JvmField
    var binding: SwipeRefreshBinding? = null

    private val clickListener by lazy {
        LeagueCardClickListener(this@CompetitionMarketFragment)
    }

    /**
     * This is a nested class, not an inner one, so it reaches the fragment only through the
     * explicit reference. It reads the fragment's private members and navigator from there.
     */
    private class LeagueCardClickListener(val fragment: CompetitionMarketFragment) :
        CompetitionMarketView {
        override fun showFilters(item: LastCreatedViewModel) {
            val event = Event2.Builder().apply {
                category = Category.COMPETITIONS.value
                action = Action.LAST_CREATED_LEAGUES.value
                label = Label.OPEN_LEAGUE.value
            }.build()
            fragment.analyticsController.tracker.trackAction(event)
            // This covers every DescriptionType. The CLASSIC and KNOCKOUT slug is opened by two
            // different navigator calls, and ROUND_ROBIN by a third.
            when (item.type) {
                DescriptionType.CLASSIC -> {
                    // No navigation happens when the fragment is no longer attached to an
                    // activity.
                    fragment.activity?.let { activity ->
                        fragment.navigator.openContextWithUrl(activity, item.slug)
                    }
                }
                DescriptionType.KNOCKOUT -> {
                    fragment.activity?.let { activity ->
                        fragment.navigator.openLorveMex(activity, item.slug, false)
                    }
                }
                DescriptionType.ROUND_ROBIN -> {
                    fragment.activity?.let { activity ->
                        fragment.navigator.openActivityWithFlag(activity, item.slug, false)
                    }
                }
            }
        }

        override fun showHeader(item: HighlightViewModel) {
            val event = Event2.Builder().apply {
                category = Category.COMPETITIONS.value
                action = Action.OPEN_HIGHLIGHT_LEAGUES.value
                label = Label.ELRAVEX_PRO.value
            }.build()
            fragment.analyticsController.tracker.trackAction(event)
            fragment.activity?.let { activity ->
                fragment.navigator.openContextWithUrl(activity, item.slug)
            }
        }

        override fun showSquad(item: LastCreatedViewModel) {
            val event = Event2.Builder().apply {
                category = Category.COMPETITIONS.value
                action = Action.LAST_CREATED_LEAGUES.value
                label = Label.ACCEPT_INVITATION.value
            }.build()
            fragment.analyticsController.tracker.trackAction(event)
            when (item.type) {
                // Classic and knockout invites share one accept path keyed by inviteId;
                // round-robin invites use their own.
                DescriptionType.CLASSIC -> fragment.controller.acceptInvite(item.inviteId)
                DescriptionType.KNOCKOUT -> fragment.controller.acceptInvite(item.inviteId)
                DescriptionType.ROUND_ROBIN -> fragment.controller.acceptInviteRoundRobin(item.inviteId)
            }
        }

        override fun showLeagues(item: LastCreatedViewModel) {
            val event = Event2.Builder().apply {
                category = Category.COMPETITIONS.value
                action = Action.LAST_CREATED_LEAGUES.value
                label = Label.DECLINE_INVITATION.value
            }.build()
            fragment.analyticsController.tracker.trackAction(event)
            when (item.type) {
                // This mirrors showSquad: the same inviteId is declined through the shared or
                // round-robin path.
                DescriptionType.CLASSIC -> fragment.controller.declineInvite(item.inviteId)
                DescriptionType.KNOCKOUT -> fragment.controller.declineInvite(item.inviteId)
                DescriptionType.ROUND_ROBIN -> fragment.controller.declineInviteRoundRobin(item.inviteId)
            }
        }

        override fun showCart(item: LastCreatedViewModel) {
            fragment.analyticsController.sendRequestEvent()
            when (item.type) {
                // Requests are keyed by slug, not inviteId.
                DescriptionType.CLASSIC -> fragment.controller.requestInvite(item.slug)
                DescriptionType.KNOCKOUT -> fragment.controller.requestInvite(item.slug)
                DescriptionType.ROUND_ROBIN -> fragment.controller
            }
        }

        override fun showPlayers(item: LastCreatedViewModel) {
            fragment.analyticsController.sendRequestEvent()

            // The dialog only appears while a context exists. The landing page opens only when the
            // dialog is dismissed, after the matching attempt is tracked.
            fragment.context?.let {
                ConfirmationDialog(it).also { dialog ->
                    dialog.onDismiss = {
                        when (item.type) {
                            DescriptionType.CLASSIC -> {
                                fragment.touchpointAnalyticsController.sendLordeTiaInviteAttempt()
                                val originId = TouchPointOrigins.CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                // The extra key is a literal repeated in every branch here and in
                                // showStars; renaming it means changing each copy.
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                            DescriptionType.KNOCKOUT -> {
                                fragment.touchpointAnalyticsController.sendLorveMexInviteAttempt()
                                val originId = TouchPointOrigins.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                            DescriptionType.ROUND_ROBIN -> {
                                fragment.touchpointAnalyticsController.sendRoundRobinLeagueInviteAttempt()
                                val originId = TouchPointOrigins.ROUND_ROBIN_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }

        override fun showTips(item: LastCreatedViewModel) {
            fragment.analyticsController.sendParticipateEvent()
            when (item.type) {
                // Participation uses the slug; round-robin leagues go through a separate
                // controller call.
                DescriptionType.CLASSIC -> fragment.controller.participate(item.slug)
                DescriptionType.KNOCKOUT -> fragment.controller.participate(item.slug)
                DescriptionType.ROUND_ROBIN -> fragment.controller.participateRoundRobin(item.slug)
            }
        }

        /**
         * This has the same dismiss flow as showPlayers, but a participate event is recorded
         * instead of a request event.
         */
        override fun showStars(item: LastCreatedViewModel) {
            fragment.analyticsController.sendParticipateEvent()

            fragment.context?.let {
                ConfirmationDialog(it).also { dialog ->
                    dialog.onDismiss = {
                        when (item.type) {
                            DescriptionType.CLASSIC -> {
                                fragment.touchpointAnalyticsController.sendLordeTiaInviteAttempt()
                                val originId = TouchPointOrigins.CLASSIC_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                            DescriptionType.KNOCKOUT -> {
                                fragment.touchpointAnalyticsController.sendLorveMexInviteAttempt()
                                val originId = TouchPointOrigins.KNOCKOUT_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                            DescriptionType.ROUND_ROBIN -> {
                                fragment.touchpointAnalyticsController.sendRoundRobinLeagueInviteAttempt()
                                val originId = TouchPointOrigins.ROUND_ROBIN_LEAGUE_INVITE_ACCEPT_ATTEMPT.originId
                                val intent = Intent(it, LandingPageActivity::class.java)
                                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                                it.startActivity(intent)
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }

        /**
         * Tracked through the touchpoint-express tracker, then the item's actionLink is opened.
         */
        override fun showToolbar(item: TouchPointExpressItem) {
            val event = Event2.Builder().apply {
                category = Category.COMPETITION_MARKET.value
                action = Action.ELRAVEX_EXPRESS.value
                label = Label.EXPRESS_PLAY.value
            }.build()
            fragment.touchpointExpressAnalyticsController.tracker.trackAction(event)
            fragment.activity?.let {
                fragment.navigator.openUrl(it, item.actionLink)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        return SwipeRefreshBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's reference to the listener, which in turn references this fragment,
        // while no view exists. onViewCreated sets it again.
        adapter.clickListener = null
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onViewCreated, so the lateinit controller is set by now. Items
        // reload every time the fragment returns to the foreground, not only on first display.
        refreshItems()
        // The screen view is tracked on every resume, not once per creation.
        analyticsController.tracker.track(TrackingEvent.PageView("#!/competicoes/mercado"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        adapter.run {
            // The adapter is a lazy fragment field, so it outlives the view. onDestroyView clears
            // its listener, which has to be re-attached each time a view is created.
            clickListener = this@CompetitionMarketFragment.clickListener
        }
        // If the host activity does not implement ErrorViewContract, the container and anchor are
        // passed as null.
        val errorContract = (activity as? ErrorViewContract)
        val errorView = DefaultErrorView.Builder().apply {
            container = errorContract?.rootLayout
            activity = requireActivity()
            anchorId = errorContract?.errorLayoutId
            stub = view.findViewById(R.id.vsErrorLayout)
            listener = errorRetryClickListener
            label = ErrorScreenLabel.COMPETITION_MARKET
        }.build()
        // One error view serves generic, connection and server errors alike, each with the same
        // retry listener.
        errorPresenter = ErrorPresenter.Builder().apply {
            this.view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()

        // These are bound to the view lifecycle, so updates stop when the view is destroyed and
        // the same lazy observers can be registered again on the next view.
        presenter.loadingObservable.observe(viewLifecycleOwner, loadingObserver)
        presenter.itemsObservable.observe(viewLifecycleOwner, itemsObserver)
        presenter.errorObservable.observe(viewLifecycleOwner, loadingDialogObserver)

        // The builder is used here just to collect collaborators. Its fields are read back when
        // the controller is constructed below.
        val builder = CompetitionMarketController.Builder()
        builder.presenter = presenter
        builder.errorPresenter = errorPresenter
        builder.legacyElravex = legacyElravex
        builder.appInfoProvider = appInfoProvider
        val currentActivity = requireActivity()
        val auth = Auth.AuthHolder.instance
        // The activity is held weakly so the shared auth holder does not keep it alive after it is
        // destroyed. It is refreshed on every view creation, before the repositories below receive
        // the provider.
        Auth.AuthHolder.gidc.activityReference = WeakReference(currentActivity)
        builder.provider = auth

        controller = CompetitionMarketController(
            HighlightRepositoryImpl(
                HighlightServiceImpl(ElravexAPI.highlightServiceApi),
                CacheFlow.CacheFlowBuilder<List<League>>().apply {
                    datePicker = CacheClock
                    repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
                    @Suppress("UNCHECKED_CAST")
                    serializer = LeagueListSerializer.instance as JsonCache<List<League>>
                }.build()
            ),
            LeagueParticipateRepository.Factory().apply { this.auth = builder.provider }.create(),
            LeagueInviteRepository.LeagueInviteRepositoryFactory()
                .apply { this.auth = builder.provider }.create(),
            LeagueRepository.LeagueRepositoryFactory()
                .apply { provider = builder.provider }.create(),
            LastCreatedRepositoryImpl(
                LastCreatedServiceImpl(ElravexAPI.lastCreatedServiceApi),
                CacheFlow.CacheFlowBuilder<List<LastCreatedLeague>>().apply {
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListJsonConverter.INSTANCE as JsonCache<List<LastCreatedLeague>>
                    repository = CacheStorageAdapter(AppDatabase.instance.teamDao())
                    datePicker = CacheClock
                }.build()
            ),
            builder.presenter,
            builder.errorPresenter,
            CompetitionLimitVerifierImpl(
                marketStatusRepository = MarketStatusRepository.Factory.getInstance(),
                proStatusRepository = ProStatusFetcher.ProStatusFetcherFactory()
                    .apply { provider = builder.provider }.createFetcher()
            ),
            ProStatusFetcher.ProStatusFetcherFactory().apply { provider = builder.provider }.createFetcher(),
            builder.legacyElravex,
            MarketStatusRepository.Factory.getInstance(),
            builder.appInfoProvider,
            RoundRobinLeagueInviteRepository
                .RoundRobinLeagueInviteRepositoryFactory()
                .apply { provider = builder.provider }
                .build(),
            RoundRobinLeagueParticipateRepository.Factory()
                .apply { provider = builder.provider }
                .create()
        )

        // refreshItems clears the swipe indicator at once; ongoing loading is shown by the progress
        // bar through loadingObserver instead.
        binding?.swipeRefresh?.setOnRefreshListener(RefreshDispatcher(this, 0))
    }

    override fun showEmptyState() {
        // The controller may call these view methods from any thread, so each one posts its UI
        // change to the main looper instead of touching views directly.
        Handler(Looper.getMainLooper()).post {
            adapter.submitList(emptyList())
        }
    }

    override fun hideLoading() {
        Handler(Looper.getMainLooper()).post {
            binding?.progressBar?.hide()
        }
    }

    override fun hideLoadingDialog() {
        Handler(Looper.getMainLooper()).post {
            binding?.adLayout?.root?.visibility = View.GONE
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        Handler(Looper.getMainLooper()).post {
            // By the time the post runs, the fragment may be detached; the toast is then skipped
            // rather than shown with a null context.
            context?.let {
                Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun refreshItems() {
        controller.fetchItems()
        // The swipe spinner is reset even when the refresh came from onResume or the error retry,
        // so it never stays visible.
        binding?.swipeRefresh?.isRefreshing = false
    }

    private companion object {

        const val defaultIndex = 0
    }
}
