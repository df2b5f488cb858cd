/*
 * Shows a team profile screen for the team id carried in the intent under "TEAM_ID_EXTRA_KEY",
 * with a header, a round pager with tabs, a toolbar menu, a sticky advertisement and an error
 * view. onCreate binds the layout by hand, registers lifecycle observers on the observable state
 * of several lazily built presenters, and then passes those same presenter instances into a
 * ProfileController assembled from repositories, a ranking cache and the shared Auth instance, so
 * the controller's output reaches the observers. A FollowFriendController is built around the same
 * contextual button presenter. reloadProfile asks the controller to fetch the team; it runs at the
 * end of onCreate and again when certain activity results return RESULT_OK.
 */
package com.selvoro.cartolafc.profile

import app.tracking.holders.TrackerBox
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewpager2.widget.ViewPager2
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import app.sheet.listeners.SheetCallbacks
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.ranking.RankingServiceAPI
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteMaterialButton
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.friends.follow.ui.FollowFriendController
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarket
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.profile.controller.ProfileController
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import app.league.databinding.LeagueScreenBinding
import app.league.databinding.CardsBinding
import app.league.databinding.LeaguesPagerBinding
import app.league.databinding.PagerBinding
import app.ui.dialogs.ConfirmationDialog
import app.error2.ErrorPresenter
import app.pro.service.ProStatusFetcher
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import presenter.ContextualButtonPresenter
import presenter.FriendsLimitContract
import presenter.FriendsTouchPointPresenter
import lineup.presenter.LineupMatchPresenter
import lineup.presenter.LineupMatchContract
import lineup.presenter.TeamSelectionPresenter
import lineup.presenter.TeamSelectionContract
import ranking.RankingCachePolicy
import app.round.LineupRoundPagerAdapter
import team.registration.navigation.TeamRegistrationRouter
import advertisement.AdvertisementSource
import advertisement.StickyAdPresenterImpl
import app.analytics.Event2
import team.viewmodel.ToolbarMenuViewModel
import java.lang.ref.WeakReference

/**
 * Also implements the friends-limit and error-view contracts, so this activity receives the
 * friends-limit dialog and toast requests handled below.
 */
class ProfileActivity : BaseActivity(), FriendsLimitContract, ErrorViewContract {

    /**
     * Each presenter is created on first access, which happens in onCreate when its state is
     * observed. The same instance is later passed to ProfileController, so the controller and the
     * observers share it.
     */
    private val headerPresenter: LineupMatchContract by lazy { LineupMatchPresenter() }
    private val contextualButtonPresenter: ContextualButtonPresenter by lazy { FriendsTouchPointPresenter(this) }
    private val stickyAdvertisementPresenter: AdvertisementSource by lazy { StickyAdPresenterImpl() }
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    private val teamTypeHeaderPresenter: TeamSelectionContract by lazy { TeamSelectionPresenter() }

    /**
     * Resolved through Koin on first use. It opens every destination reached from the menu and the
     * bottom sheet callbacks.
     */
    val navigator: AppNavigator by inject()
    @JvmField
    val remoteConfig: Lazy<TeamRegistrationRouter> = inject()

    /**
     * Wraps the tracker from Tracker.Factory. The tab listener sends its events through
     * profileAnalytics.tracker.
     */
    val profileAnalytics by lazy {
        TrackerBox(Tracker.Factory.getTracker())
    }

    private val headerObserver by lazy { ProfileContentObserver(this) }
    /**
     * These click listeners are exposed as Lazy objects rather than delegated properties, so other
     * code reads .value and the listener is built only on that first read.
     */
    val patrimonyResetClickListener = lazy { ProfileOpenClickListener(this) }
    val knowMoreClickListener = lazy { ProfileHelpClickListener(this) }
    private val contextualButtonObserver by lazy { ActionButtonObserver(this) }
    private val tabLayoutObserver by lazy { ProfileTabsObserver(this) }
    private val loadingObserver by lazy { ProfileLifecycleObserverLoading(this) }
    private val contextualButtonLoadingObserver by lazy { VisibilityObserver(this) }
    private val errorRetryClickListener by lazy { ProfileRequestClickListener(this) }
    val editProfileClickListener = lazy { EditProfileClickListener(this) }
    val zenveVexClickListener = lazy { ProfileTeamClickListener(this) }
    @JvmField
    val editProfileBottomSheetClickListener = lazy {
        object : SheetCallbacks {
            override fun onOpened() {
                navigator.openDelegateHost(this@ProfileActivity)
            }

            override fun onClosed() {
                navigator.openProfile(this@ProfileActivity)
            }

            override fun onCancelled() {
                navigator.openCrestEdition(this@ProfileActivity)
            }
        }
    }

    /**
     * Sends one analytics event for each selected tab. The tab text becomes the event label under
     * the profile category and the round change action. A null tab sends nothing.
     */
    private val tabListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val label = it.text.toString()
                    val eventBuilder = Event2.Builder()
                    eventBuilder.category = Category.PROFILE.value
                    eventBuilder.action = Action.PROFILE_ROUND_CHANGE.value
                    eventBuilder.label = label
                    profileAnalytics.tracker.trackAction(eventBuilder.build())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    private val advertisementObserver by lazy { AdvertisementObserver(this) }
    private val toolbarMenuObserver by lazy { ProfileStatusObserver(this) }

    /**
     * Nullable on purpose: onCreateOptionsMenu hides the share item and the notification item
     * while this is null.
     */
    @JvmField
    var toolbarMenuState: ToolbarMenuViewModel? = null

    /**
     * Assigned in onCreate. getRootLayout reads it, so calling that before binding is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LeagueScreenBinding
    override fun getRootLayout(): CoordinatorLayout = binding.coordinatorLayout
    override fun getErrorLayoutId(): Int = R.id.profile_error_container

    /**
     * Set in onCreate before reloadProfile is first called. reloadProfile depends on it being
     * initialized.
     */
    internal lateinit var profileController: ProfileController
    var followFriendController: FollowFriendController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the inflated layout, failing on the first missing required view
        val view = layoutInflater.inflate(R.layout.activity_profile_screen, null, false)
        // Lookups whose result is discarded still enforce that the view exists, and the cast
        // throws ClassCastException if the view has another type.
        requireChildView(view, R.id.profile_app_bar) as AppBarLayout
        val tabLayout = requireChildView(view, R.id.profile_tabs) as TabLayout
        val pager = requireChildView(view, R.id.profile_pager) as ViewPager2
        // The pager view fills both constructor slots of PagerBinding.
        val pagerBinding = PagerBinding(pager, pager)
        val header = requireChildView(view, R.id.profile_header)
        val headerProgressBar = requireChildView(header, R.id.profile_header_loading) as ContentLoadingProgressBar
        requireChildView(header, R.id.profile_header_team) as ConstraintLayout
        // The header root is itself a ConstraintLayout and fills two slots of LeaguesPagerBinding
        // below.
        val headerLayout = header as ConstraintLayout
        val headerButton = requireChildView(header, R.id.profile_header_action) as DefaultWhiteMaterialButton
        val firstImage = requireChildView(header, R.id.profile_header_crest) as ImageView
        requireChildView(header, R.id.profile_header_crest_frame) as ImageView
        val secondImage = requireChildView(header, R.id.profile_header_edit) as ImageView
        requireChildView(header, R.id.profile_header_edit_label) as TextView
        val thirdImage = requireChildView(header, R.id.profile_header_know_more) as ImageView
        val fourthImage = requireChildView(header, R.id.profile_header_photo) as ImageView
        val firstText = requireChildView(header, R.id.profile_header_best_ranking) as TextView
        val headerCard = requireChildView(header, R.id.profile_header_ranking_card) as MaterialCardView
        val fifthImage = requireChildView(header, R.id.profile_header_ranking_badge) as ImageView
        val secondText = requireChildView(header, R.id.profile_header_last_score) as TextView
        val thirdText = requireChildView(header, R.id.profile_header_patrimony) as TextView
        val sixthImage = requireChildView(header, R.id.profile_header_ranking_icon) as ImageView
        val fourthText = requireChildView(header, R.id.profile_header_reset) as TextView
        // The super cards container is both searched for its children and cast to
        // MaterialCardView, which fills both slots of CardsBinding.
        val zenveVex = requireChildView(header, R.id.profile_header_super_cards)
        val zenveVexCard = zenveVex as MaterialCardView
        requireChildView(zenveVex, R.id.profile_header_super_cards_icon) as ImageView
        requireChildView(zenveVex, R.id.profile_header_super_cards_title) as TextView
        requireChildView(zenveVex, R.id.profile_header_super_cards_text) as TextView
        val zenveVexBinding = CardsBinding(zenveVexCard, zenveVexCard)
        val fifthText = requireChildView(header, R.id.profile_header_previous_ranking) as TextView
        requireChildView(header, R.id.profile_header_previous_row) as LinearLayout
        val sixthText = requireChildView(header, R.id.profile_header_ranking_name) as TextView
        val firstRow = requireChildView(header, R.id.profile_header_reset_area) as LinearLayout
        val seventhText = requireChildView(header, R.id.profile_header_since) as TextView
        val eighthText = requireChildView(header, R.id.profile_header_team_name) as TextView
        val secondRow = requireChildView(header, R.id.profile_header_valuation) as LinearLayout
        val ninthText = requireChildView(header, R.id.profile_header_total_score) as TextView
        requireChildView(header, R.id.profile_header_score_row) as LinearLayout
        val tenthText = requireChildView(header, R.id.profile_header_user_name) as TextView
        val seventhImage = requireChildView(header, R.id.profile_header_shirt) as ImageView
        val eleventhText = requireChildView(header, R.id.profile_header_valuation_label) as TextView
        // Arguments are positional, so their order must match the LeaguesPagerBinding constructor
        // exactly.
        val headerBinding = LeaguesPagerBinding(
            headerLayout, headerProgressBar, headerLayout, headerButton,
            firstImage, secondImage, thirdImage, fourthImage, firstText, headerCard,
            fifthImage, secondText, thirdText, sixthImage, fourthText, zenveVexBinding,
            fifthText, sixthText, firstRow, seventhText, eighthText, secondRow,
            ninthText, tenthText, seventhImage, eleventhText
        )
        val loadingBar = requireChildView(view, R.id.profile_loading) as ContentLoadingProgressBar
        // The inflated root must be a CoordinatorLayout. It fills both the root slot and the
        // coordinatorLayout slot of LeagueScreenBinding.
        val coordinatorLayout = view as CoordinatorLayout
        val toolbar = requireChildView(view, R.id.profile_toolbar) as Toolbar
        val advertisementLayout = requireChildView(view, R.id.profile_advertisement) as AdvertisementLayout
        binding = LeagueScreenBinding(
            coordinatorLayout, tabLayout, pagerBinding, headerBinding,
            loadingBar, coordinatorLayout, toolbar, advertisementLayout
        )
        // The content view is set only after binding is complete. The error view builder's
        // findViewById call below needs the content view in place, otherwise it finds nothing.
        setContentView(coordinatorLayout)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the extra is missing, the team id defaults to 0. The same lookup feeds the pager
        // adapter, FollowFriendController.setFriendTeam and every reloadProfile call.
        val lineUpRoundPagerAdapter = LineupRoundPagerAdapter(
            this,
            intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0)
        )
        binding.pager.pager.adapter = lineUpRoundPagerAdapter
        // attach throws if ViewPager2 has no adapter, so the adapter must be set first.
        // ProfileCallbackAdapter configures each tab from its position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager.pager,
            ProfileCallbackAdapter(this)
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // Every observer is registered with this activity as lifecycle owner, and registration
        // comes before reloadProfile, so the controller's first results reach the header, the
        // tabs, the button, the loading bar, the advertisement and the toolbar state.
        headerPresenter.matchDetails.observe(this, headerObserver)
        headerPresenter.roundItems.observe(this, tabLayoutObserver)
        contextualButtonPresenter.getContextualButtonState()
            .observe(this, contextualButtonObserver)
        contextualButtonPresenter.getLoadingState()
            .observe(this, contextualButtonLoadingObserver)
        stickyAdvertisementPresenter.getAdvertisementState().observe(this, advertisementObserver)
        loadingPresenter.getObservable().observe(this, loadingObserver)
        teamTypeHeaderPresenter.selection.observe(this, toolbarMenuObserver)

        // The error view inflates from the stub into the coordinator root. Its retry listener is
        // errorRetryClickListener, and it reports under the profile error label.
        val errorViewBuilder = DefaultErrorView.Builder()
        errorViewBuilder.listener = errorRetryClickListener
        errorViewBuilder.activity = this
        errorViewBuilder.container = binding.coordinatorLayout
        errorViewBuilder.stub = findViewById<ViewStub>(R.id.stubLeagueError)
        errorViewBuilder.label = ErrorScreenLabel.PROFILE
        val errorView: DefaultErrorView = errorViewBuilder.build()

        val controllerBuilder = ProfileController.Dependencies()
        controllerBuilder.tracker = contextualButtonPresenter
        controllerBuilder.settings = headerPresenter
        controllerBuilder.loadingView = loadingPresenter
        controllerBuilder.adsManager = stickyAdvertisementPresenter
        controllerBuilder.lineUpStore = teamTypeHeaderPresenter
        controllerBuilder.context = this
        val errorPresenterBuilder = ErrorPresenter.Builder()
        // One DefaultErrorView fills the view, navigation and snackbar roles of the error
        // presenter.
        errorPresenterBuilder.view = errorView
        errorPresenterBuilder.navigationView = errorView
        errorPresenterBuilder.errorSnackBarView = errorView
        controllerBuilder.errorPresenter = errorPresenterBuilder.build()
        val authInstance: AuthImpl = Auth.Factory.instance
        // The shared Auth object gets this activity only through a WeakReference, so it does not
        // keep the activity alive after it is destroyed.
        Auth.Factory.gidc.activity = WeakReference(this)
        controllerBuilder.authManager = authInstance

        val lineUpRepositoryBuilder = LineUpRepository.Factory()
        lineUpRepositoryBuilder.provider = authInstance
        val lineUpRepository: LineUpRepositoryImpl = lineUpRepositoryBuilder.create()
        val closedMarket = LineUpClosedMarket.getInstance()
        val friendRepositoryBuilder = FriendRepository.FriendRepositoryFactory()
        friendRepositoryBuilder.provider = authInstance
        val friendRepository: FriendRepositoryImpl = friendRepositoryBuilder.build()
        // Ranking lists are cached through CacheClock for time, a storage adapter over the team
        // DAO for persistence, and RankingCachePolicy as the serializer. RankingRepositoryImpl
        // then combines this cache with the remote ranking service.
        val cacheBuilder = CacheFlow.CacheFlowBuilder<List<Ranking>>()
        cacheBuilder.datePicker = CacheClock
        // onCreate fails here with IllegalStateException if the Application has not set up
        // AppDatabase.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.repository = CacheStorageAdapter(database.getTeamDao())
        cacheBuilder.serializer = RankingCachePolicy
        val cacheFlow: CacheFlowImpl<List<Ranking>> = cacheBuilder.build()
        val rankingServiceAPI: RankingServiceAPI = ElravexAPI.rankingServiceAPI
        val rankingRepository = RankingRepositoryImpl(cacheFlow, RankingServiceImpl(rankingServiceAPI))
        val headerPresenterValue = headerPresenter
        val contextualButtonPresenterValue = contextualButtonPresenter
        val loadingPresenterValue = loadingPresenter
        val errorPresenterValue = controllerBuilder.errorPresenter!!
        val advertisementRepositoryBuilder = AdvertisementRepository.AdvertisementRepositoryProvider()
        advertisementRepositoryBuilder.context = this
        advertisementRepositoryBuilder.auth = authInstance
        val advertisementRepository: AdvertisementRepositoryImpl = advertisementRepositoryBuilder.createRepository()

        // The constructor takes its arguments by position, so reordering them would silently pass
        // the wrong dependency to the wrong slot whenever the types match.
        profileController =
            ProfileController(
                lineUpRepository,
                closedMarket,
                friendRepository,
                rankingRepository,
                headerPresenterValue,
                contextualButtonPresenterValue,
                loadingPresenterValue,
                errorPresenterValue,
                advertisementRepository,
                stickyAdvertisementPresenter,
                teamTypeHeaderPresenter,
                MarketStatusRepository.getInstance(),
                PatrimonyResetRepository.PatrimonyResetRepositoryProvider.getInstance()
            )

        // The follow controller uses contextualButtonPresenter as its view, the same presenter the
        // profile controller uses. It gets its own friend repository and pro status fetcher, both
        // built on the shared Auth instance.
        val followBuilder = FollowFriendController.Builder()
        followBuilder.view = contextualButtonPresenter
        val followAuthInstance: AuthImpl = Auth.Factory.instance
        // Assigns the same activity again. Both controllers use the single Auth.Factory.instance.
        Auth.Factory.gidc.activity = WeakReference(this)
        followBuilder.authProvider = followAuthInstance
        val followPresenter = followBuilder.view!!
        val followFriendRepositoryBuilder = FriendRepository.FriendRepositoryFactory()
        followFriendRepositoryBuilder.provider = followAuthInstance
        val followFriendRepository: FriendRepositoryImpl = followFriendRepositoryBuilder.build()
        val followServiceBuilder = ProStatusFetcher.ProStatusFetcherFactory()
        followServiceBuilder.provider = followAuthInstance
        val followService = followServiceBuilder.createFetcher()

        followFriendController = FollowFriendController(
            followPresenter,
            followFriendRepository,
            followService
        ).also {
            it.setFriendTeam(intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0))
        }
        // Runs after profileController is assigned and every observer is registered, so the
        // initial fetch has a controller to run on and its results have observers to receive them.
        reloadProfile()
    }

    /**
     * findChildViewById searches the descendants of parent. When the id is not found, the error
     * message includes the resource name, so the missing view is easy to identify.
     */
    private fun requireChildView(parent: View, id: Int): View =
        androidx.viewbinding.ViewBindings.findChildViewById<View>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

    /**
     * The menu reflects toolbarMenuState as it is when the menu is created. Later changes to the
     * state appear only when the options menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.my_profile, menu)
        menu?.findItem(R.id.notificationsMenu)?.let {
            it.isVisible = toolbarMenuState?.showNotification ?: false
            // The icon is only applied while the notification item is shown
            if (toolbarMenuState?.showNotification == true) {
                // Falls back to resource id 0 if the state has disappeared since the visibility
                // check.
                it.setIcon(toolbarMenuState?.notificationIconResId ?: 0)
            }
        }
        menu?.findItem(R.id.shareMenu)?.let {
            // The share item depends only on the state being present, not on the notification
            // flag.
            it.isVisible = toolbarMenuState != null
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.notificationsMenu -> {
            // The number passed here is one of the request codes that onActivityResult answers
            // with a reload on RESULT_OK.
            navigator.openActivityWithNumber(this, 1414)
            true
        }
        R.id.shareMenu -> {
            // With no state, nothing opens, but the item still counts as handled because the
            // branch returns true.
            toolbarMenuState?.let {
                navigator.openContextWithCodeAndName(
                    this,
                    it.shareTeamId,
                    it.shareTeamName
                )
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * runOnUiThread lets callers on any thread use this. It runs the block immediately when the
     * caller is already on the UI thread.
     */
    override fun showFriendsLimitDialog() {
        runOnUiThread {
            showFriendsLimitTouchpoint(this)
        }
    }

    override fun showFriendsLimitToast() {
        runOnUiThread {
            Toast.makeText(
                this,
                "Iih parça! Você atingiu seu limite de 20 amigos.\n",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Only the confirm action is set. It opens LandingPageActivity with the
         * add-friends-attempt origin id as "ORIGIN_ID_EXTRA".
         */
        fun showFriendsLimitTouchpoint(activity: ProfileActivity) {
            ConfirmationDialog(activity).apply {
                onConfirm = {
                    val originId = TouchPointOrigins.ADD_FRIENDS_ATTEMPT.originId
                    val intent = Intent(activity, LandingPageActivity::class.java)
                    intent.putExtra("ORIGIN_ID_EXTRA", originId)
                    activity.startActivity(intent)
                }
            }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 1313, 1414 and 1818 share one branch, and 2121 has its own branch with the same
        // behavior. Any other code, and any result other than RESULT_OK, leaves the profile as it
        // is.
        when (requestCode) {
            1313, 1414, 1818 -> {
                if (resultCode == Activity.RESULT_OK)
                    reloadProfile()
            }
            2121 -> {
                if (resultCode == Activity.RESULT_OK)
                    reloadProfile()
            }
        }
    }

    /**
     * Reads the team id from the intent again on each call, defaulting to 0. profileController
     * must already be initialized.
     */
    fun reloadProfile() {
        profileController.fetchItems(
            intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0)
        )
    }
}
