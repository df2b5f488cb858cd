package com.selvoro.cartolafc.profile

import analytics.Event2Controller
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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewpager2.widget.ViewPager2
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import app.sheet.listeners.SheetCallbacks
import cachestorage.RoomCacheStorage
import cachestrategy.CacheStrategy
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.ranking.RankingServiceAPI
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.provider.AuthProvider
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteMaterialButton
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract
import com.selvoro.cartolafc.friends.follow.ui.FollowFriendController
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.lineup.closedmarket.ClosedMarketProvider
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.profile.controller.ProfileController
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.reset.repository.ResetRepository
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
import databinding.ProfileHeaderBinding
import databinding.ProfilePagerBinding
import databinding.SuperCardsBinding
import app.ui.dialogs.ConfirmationDialog
import app.error2.ErrorPresenter
import follow.FollowService
import loading.LoadingPresenter
import loading.ProgressPresenter
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import presenter.ContextualButtonPresenter
import presenter.FriendsLimitContract
import presenter.FriendsTouchPointPresenter
import lineup.presenter.LineupMatchPresenter
import presenter.ProfileHeaderPresenter
import lineup.presenter.TeamSelectionPresenter
import presenter.TeamTypePresenter
import rankingcache.RankingCacheMapper
import app.round.LineupRoundPagerAdapter
import team.registration.navigation.TeamRegistrationRouter
import stickyad.StickyAdPresenter
import advertisement.StickyAdPresenterImpl
import tracking.TrackEvent
import team.viewmodel.ToolbarMenuViewModel
import java.lang.ref.WeakReference

class ProfileActivity : BaseActivity(), FriendsLimitContract, ErrorViewContract {

    private val headerPresenter: ProfileHeaderPresenter by lazy { LineupMatchPresenter() }
    /**
     * Each presenter is created on first access. The same instance is then shared by the
     * observers, the profile controller and the follow controller.
     */
    private val contextualButtonPresenter: ContextualButtonPresenter by lazy { FriendsTouchPointPresenter(this) }
    private val stickyAdvertisementPresenter: StickyAdPresenter by lazy { StickyAdPresenterImpl() }
    private val loadingPresenter: LoadingPresenter by lazy { ProgressPresenter() }
    private val teamTypeHeaderPresenter: TeamTypePresenter by lazy { TeamSelectionPresenter() }

    /**
     * Koin resolves these on first access, so Koin must be started before they are read.
     */
    val navigator: AppNavigator by inject()
    private val remoteConfig by inject<TeamRegistrationRouter>()

    private val analyticsController by lazy {
        Event2Controller(Tracker.Factory.getTracker())
    }

    private val headerObserver by lazy { HeaderObserver(this) }
    private val patrimonyResetClickListener by lazy { PatrimonyResetClickListener(this) }
    private val knowMoreClickListener by lazy { ProfileHelpClickListener(this) }
    private val contextualButtonObserver by lazy { ActionButtonObserver(this) }
    private val tabLayoutObserver by lazy { ProfileTabsObserver(this) }
    private val loadingObserver by lazy { ProfileLifecycleObserverLoading(this) }
    private val contextualButtonLoadingObserver by lazy { VisibilityObserver(this) }
    private val errorRetryClickListener by lazy { ProfileRequestClickListener(this) }
    private val editProfileClickListener by lazy { EditProfileClickListener(this) }
    private val zenveVexClickListener by lazy { ProfileTeamClickListener(this) }
    /**
     * The opened, closed and cancelled sheet events each open a different screen through the
     * navigator.
     */
    private val editProfileBottomSheetClickListener by lazy {
        object : SheetCallbacks {
            override fun onOpened() {
                navigator.openDelegateHost(this@ProfileActivity)
            }

            override fun onClosed() {
                navigator.openProfileEditor(this@ProfileActivity)
            }

            override fun onCancelled() {
                navigator.openProfileCustomization(this@ProfileActivity)
            }
        }
    }

    private val tabListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tab text is nullable, and calling toString on null yields the label "null".
                    val label = it.text.toString()
                    val eventBuilder = TrackEvent.Builder()
                    eventBuilder.category = Category.PROFILE.value
                    eventBuilder.action = Action.PROFILE_ROUND_CHANGE.value
                    eventBuilder.label = label
                    analyticsController.tracker.track(eventBuilder.build())
                }
            }

            /**
             * Only selections are tracked, so reselecting the current tab sends no event.
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    private val advertisementObserver by lazy { AdvertisementObserver(this) }
    private val toolbarMenuObserver by lazy { ToolbarMenuObserver(this) }

    /**
     * null hides both the notifications and the share menu items.
     */
    var toolbarMenuState: ToolbarMenuViewModel? = null

    lateinit var binding: LeagueScreenBinding
    /**
     * binding is assigned in onCreate. Reading the root layout earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootLayout(): CoordinatorLayout = binding.coordinatorLayout
    override fun getIconRes(): Int = 2131363901

    lateinit var profileController: ProfileController
    /**
     * Stays null until onCreate reaches its construction.
     */
    var friendsFollowController: FollowFriendController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the inflated layout, failing on the first missing required view
        val view = layoutInflater.inflate(R.layout.activity_profile_screen, null, false)
        // Lookups whose results are dropped still run, so these views must exist in the layout and
        // must have the cast type, or onCreate throws a NullPointerException or
        // ClassCastException.
        requireChildView(view, 2131362118) as AppBarLayout
        val tabLayout = requireChildView(view, 2131363271) as TabLayout
        val pager = requireChildView(view, 2131363342) as ViewPager2
        // The pager is both the binding root and its pager field.
        val pagerBinding = ProfilePagerBinding(pager, pager)
        val header = requireChildView(view, 2131363349)
        val headerProgressBar = requireChildView(header, 2131363162) as ContentLoadingProgressBar
        requireChildView(header, 2131363250) as ConstraintLayout
        // The header view itself is the ConstraintLayout root and is passed twice to the binding.
        val headerLayout = header as ConstraintLayout
        val headerButton = requireChildView(header, 2131363252) as DefaultWhiteMaterialButton
        val firstImage = requireChildView(header, 2131363253) as ImageView
        requireChildView(header, 2131363254) as ImageView
        val secondImage = requireChildView(header, 2131363255) as ImageView
        requireChildView(header, 2131363256) as TextView
        val thirdImage = requireChildView(header, 2131363259) as ImageView
        val fourthImage = requireChildView(header, 2131363260) as ImageView
        val firstText = requireChildView(header, 2131363264) as TextView
        val headerCard = requireChildView(header, 2131363265) as MaterialCardView
        val fifthImage = requireChildView(header, 2131363266) as ImageView
        val secondText = requireChildView(header, 2131363267) as TextView
        val thirdText = requireChildView(header, 2131363268) as TextView
        val sixthImage = requireChildView(header, 2131363270) as ImageView
        val fourthText = requireChildView(header, 2131363272) as TextView
        val zenveVex = requireChildView(header, 2131363351)
        val zenveVexCard = zenveVex as MaterialCardView
        requireChildView(zenveVex, 2131364304) as ImageView
        requireChildView(zenveVex, 2131364359) as TextView
        requireChildView(zenveVex, 2131364360) as TextView
        val zenveVexBinding = SuperCardsBinding(zenveVexCard, zenveVexCard)
        val fifthText = requireChildView(header, 2131363402) as TextView
        requireChildView(header, 2131363403) as LinearLayout
        val sixthText = requireChildView(header, 2131363759) as TextView
        val firstRow = requireChildView(header, 2131363761) as LinearLayout
        val seventhText = requireChildView(header, 2131363762) as TextView
        val eighthText = requireChildView(header, 2131364338) as TextView
        val secondRow = requireChildView(header, 2131364339) as LinearLayout
        val ninthText = requireChildView(header, 2131364412) as TextView
        requireChildView(header, 2131364413) as LinearLayout
        val tenthText = requireChildView(header, 2131364448) as TextView
        val seventhImage = requireChildView(header, 2131364449) as ImageView
        val eleventhText = requireChildView(header, 2131364450) as TextView
        // Arguments are positional, so their order must match the ProfileHeaderBinding constructor
        // exactly.
        val headerBinding = ProfileHeaderBinding(
            headerLayout, headerProgressBar, headerLayout, headerButton,
            firstImage, secondImage, thirdImage, fourthImage, firstText, headerCard,
            fifthImage, secondText, thirdText, sixthImage, fourthText, zenveVexBinding,
            fifthText, sixthText, firstRow, seventhText, eighthText, secondRow,
            ninthText, tenthText, seventhImage, eleventhText
        )
        val loadingBar = requireChildView(view, 2131363457) as ContentLoadingProgressBar
        // The inflated root must be a CoordinatorLayout. It fills both the root and the
        // coordinatorLayout slots of the binding.
        val coordinatorLayout = view as CoordinatorLayout
        val toolbar = requireChildView(view, 2131363902) as Toolbar
        val advertisementLayout = requireChildView(view, 2131364259) as AdvertisementLayout
        binding = LeagueScreenBinding(
            coordinatorLayout, tabLayout, pagerBinding, headerBinding,
            loadingBar, coordinatorLayout, toolbar, advertisementLayout
        )
        // The content view must be set before setSupportActionBar and before the ViewStub lookup
        // below.
        setContentView(coordinatorLayout)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.o(true)
        // A missing TEAM_ID_EXTRA_KEY gives team id 0. The same key and default are read again for
        // the follow controller and in reloadProfile, so all three reads must stay in step.
        val lineUpRoundPagerAdapter = LineupRoundPagerAdapter(
            this,
            intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0)
        )
        binding.pager.pager.adapter = lineUpRoundPagerAdapter
        // TabLayoutMediator.attach throws IllegalStateException if ViewPager2 has no adapter yet,
        // so the adapter must be set first.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager.pager,
            ProfileCallbackAdapter(this)
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // Each observer is bound to this activity's lifecycle. It receives updates only while the
        // activity is at least started and is removed on destroy.
        headerPresenter.getMatchDetails().observe(this, headerObserver)
        headerPresenter.getRoundItems().observe(this, tabLayoutObserver)
        contextualButtonPresenter.getContextualButtonState()
            .observe(this, contextualButtonObserver)
        contextualButtonPresenter.getLoadingState()
            .observe(this, contextualButtonLoadingObserver)
        stickyAdvertisementPresenter.getAdvertisementState().observe(this, advertisementObserver)
        loadingPresenter.getObservable().observe(this, loadingObserver)
        teamTypeHeaderPresenter.getSelection().observe(this, toolbarMenuObserver)

        val errorViewBuilder = DefaultErrorView.Builder()
        errorViewBuilder.listener = errorRetryClickListener
        errorViewBuilder.activity = this
        errorViewBuilder.container = binding.coordinatorLayout
        // findViewById searches only the content view, so this lookup depends on setContentView
        // having run above.
        errorViewBuilder.stub = findViewById<ViewStub>(R.id.stubLeagueError)
        errorViewBuilder.label = ErrorScreenLabel.PROFILE
        val errorView: DefaultErrorView = errorViewBuilder.build()

        val controllerBuilder = ProfileController.Builder()
        controllerBuilder.contextualButtonPresenter = contextualButtonPresenter
        controllerBuilder.headerPresenter = headerPresenter
        controllerBuilder.loadingPresenter = loadingPresenter
        controllerBuilder.stickyAdvertisementPresenter = stickyAdvertisementPresenter
        controllerBuilder.teamTypePresenter = teamTypeHeaderPresenter
        controllerBuilder.context = this
        val errorPresenterBuilder = ErrorPresenter.Builder()
        errorPresenterBuilder.errorView = errorView
        // One DefaultErrorView serves as the error, retry and state view.
        errorPresenterBuilder.retryView = errorView
        errorPresenterBuilder.stateView = errorView
        controllerBuilder.errorPresenter = errorPresenterBuilder.build()
        val authInstance: AuthImpl = AuthProvider.instance
        // The shared auth provider holds this activity only through a WeakReference, so it does
        // not keep a destroyed activity alive.
        AuthProvider.gidc.activity = WeakReference(this)
        controllerBuilder.provider = authInstance

        val lineUpRepositoryBuilder = LineUpRepository.Builder()
        lineUpRepositoryBuilder.provider = controllerBuilder.provider
        val lineUpRepository: LineUpRepositoryImpl = lineUpRepositoryBuilder.build()
        val closedMarket = ClosedMarketProvider.getInstance()
        val friendRepositoryBuilder = FriendRepository.Builder()
        friendRepositoryBuilder.provider = controllerBuilder.provider
        val friendRepository: FriendRepositoryImpl = friendRepositoryBuilder.build()
        val cacheBuilder = CacheFlow.Builder<Any>()
        cacheBuilder.strategy = CacheStrategy.DEFAULT
        // Fails fast when AppDatabase.instance is still null, because the Room-backed ranking
        // cache cannot be built without it.
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        cacheBuilder.localStorage = RoomCacheStorage(database.cacheDao())
        cacheBuilder.mapper = RankingCacheMapper.INSTANCE
        val cacheFlow: CacheFlowImpl = cacheBuilder.build()
        val rankingServiceAPI: RankingServiceAPI = ElravexAPI.rankingServiceAPI
        val rankingRepository = RankingRepositoryImpl(cacheFlow, RankingServiceImpl(rankingServiceAPI))
        val headerPresenterValue = controllerBuilder.headerPresenter
        val contextualButtonPresenterValue = controllerBuilder.contextualButtonPresenter
        val loadingPresenterValue = controllerBuilder.loadingPresenter
        val errorPresenterValue = controllerBuilder.errorPresenter
        val advertisementRepositoryBuilder = AdvertisementRepository.Builder()
        advertisementRepositoryBuilder.context = controllerBuilder.context
        advertisementRepositoryBuilder.provider = controllerBuilder.provider
        val advertisementRepository: AdvertisementRepositoryImpl = advertisementRepositoryBuilder.build()

        // The controller is built directly from the builder's fields rather than through a build
        // call on it, so every dependency is set explicitly here.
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
                controllerBuilder.stickyAdvertisementPresenter,
                controllerBuilder.teamTypePresenter,
                MarketStatusRepository.getInstance(),
                ResetRepository.getInstance()
            )

        val followBuilder = FollowFriendController.Builder()
        followBuilder.presenter = contextualButtonPresenter
        val followAuthInstance: AuthImpl = AuthProvider.instance
        // Assigns the same activity again. Both controllers use the single AuthProvider.instance.
        AuthProvider.gidc.activity = WeakReference(this)
        followBuilder.provider = followAuthInstance
        val followPresenter = followBuilder.presenter
        val followFriendRepositoryBuilder = FriendRepository.Builder()
        followFriendRepositoryBuilder.provider = followBuilder.provider
        val followFriendRepository: FriendRepositoryImpl = followFriendRepositoryBuilder.build()
        val followServiceBuilder = FollowService.Builder()
        followServiceBuilder.provider = followBuilder.provider
        val followService = followServiceBuilder.build()

        // The follow controller gets the same contextualButtonPresenter as ProfileController, so
        // both update one button state. It builds its own FriendRepository.
        friendsFollowController = FollowFriendController(
            followPresenter,
            followFriendRepository,
            followService
        ).also {
            it.setFriendTeam(intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0))
        }
        // profileController is lateinit and is assigned above, so the first fetch must stay after
        // that assignment.
        reloadProfile()
    }

    /**
     * A null lookup result throws NullPointerException naming the missing resource, so a layout
     * without any required ID fails here during onCreate instead of later when the view is used.
     */
    private fun requireChildView(parent: View, id: Int): View =
        androidx.compose.foundation.lazy.layout.ViewBindings.findChildViewById(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

    /**
     * The menu reads toolbarMenuState only when it is built, so a state change appears only after
     * the menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.my_profile, menu)
        menu?.findItem(R.id.notificationsMenu)?.let {
            // With no menu state, or a null showNotification, the notifications item stays hidden.
            it.isVisible = toolbarMenuState?.showNotification ?: false
            // The icon is only applied while the notification item is shown
            if (toolbarMenuState?.showNotification == true) {
                it.setIcon(toolbarMenuState?.notificationIconResId ?: 0)
            }
        }
        menu?.findItem(R.id.shareMenu)?.let {
            // The share item shows whenever any menu state exists, whatever its fields hold.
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
            // 1414 is one of the request codes that reload the profile on RESULT_OK in
            // onActivityResult.
            navigator.openActivityWithNumber(this, 1414)
            true
        }
        R.id.shareMenu -> {
            // With no state the click does nothing but is still reported as handled.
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

    override fun showFriendsLimitDialog() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so this method may be called from any thread.
        runOnUiThread {
            showFriendsLimitTouchpoint(this)
        }
    }

    override fun showFriendsLimitToast() {
        runOnUiThread(
            com.facebook.login.widget.d_2(
                this,
                "Iih parça! Você atingiu seu limite de 20 amigos.\n",
                1
            )
        )
    }

    companion object {
        fun showFriendsLimitTouchpoint(activity: ProfileActivity) {
            ConfirmationDialog(activity).apply {
                // The landing page opens from the confirm callback only, tagged with the
                // ADD_FRIENDS_ATTEMPT origin under ORIGIN_ID_EXTRA.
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
        // Only a RESULT_OK result for 1313, 1414, 1818 or 2121 triggers a reload. A cancelled
        // result or any other code leaves the profile unchanged.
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
     * Calling this before onCreate assigns profileController throws
     * UninitializedPropertyAccessException.
     */
    fun reloadProfile() {
        profileController.fetchItems(
            intent.getIntExtra("TEAM_ID_EXTRA_KEY", 0)
        )
    }
}
