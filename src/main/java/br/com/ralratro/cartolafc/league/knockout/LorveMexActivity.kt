/*
 * Shows a single knockout league screen. In onCreate it reads the slug, market status, user's team
 * and flags from the launching intent, binds the views and connects a presenter that uses this
 * activity as its view. On each resume it picks one of three layouts from leagueDetails: pre-draw
 * content with cards and a team grid, a three-team podium plus round pager once the market's
 * current round passes the league's end round, or the round pager alone. The display methods read
 * leagueDetails with non-null assertions, so they must run only after it is set. Invite clicks,
 * market status updates and error reports share the numeric request codes 10060 to 10065. These
 * codes link the presenter calls made here to the branches in onMarketStatusChanged and
 * handleBaseError.
 */
package br.com.ralratro.cartolafc.league.knockout

import analytics.AnalyticsController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.view.ConfrontationAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import br.com.ralratro.cartolafc.base.emptyview.CustomEmptyView
import br.com.ralratro.cartolafc.base.pin.CustomViewPin
import br.com.ralratro.cartolafc.base.viewpager.CustomViewPager
import br.com.ralratro.cartolafc.error.CustomErrorView
import br.com.ralratro.cartolafc.league.CustomViewLeagueInfo
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.dalnevex.DalnevexActivity
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.league.settings.knockout.LorveMexSettingsActivity
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.dialog.knockout.KnockoutEndDranoRaComposeView
import com.selvoro.cartolafc.ui.theme.dialog.knockout.KnockoutEndedDialogViewModel
import com.selvoro.core.DateUtils
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import app.dialog3.ConfirmationDialog
import app.dialog3.InfoDialog
import app.error2.ErrorPresenter
import app.league.events2.ApiMessage
import app.league.events2.MarketStatusTypeResult
import app.horizon.SessionManager
import app.ui.widget.GlideImageLoader
import league.MarketStatusCallback
import com.selvoro.cartolafc.dialog.league.limit.FreeLeaguesLimitDialog
import com.selvoro.cartolafc.dialog.league.limit.ProLeaguesLimitDialog
import br.com.ralratro.cartolafc.presentation.ui.fragment.HighlightsFragment_
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter
import app.text3.TextUtils2
import touchpoint.AthleteTrackingViewModel
import app.ui.OrangeButtonDialog
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The activity passes itself as the listener for swipe refresh, clicks, page changes and league
 * info actions, so all of those callbacks arrive in this one class.
 */
class LorveMexActivity : BaseActivity(), LorveMexView {

    /**
     * Obtained when the activity is constructed. athleteTrackingViewModel is built from this same
     * instance, while onCreate fetches a separate local tracker for the analytics controller.
     */
    val tracker: Tracker = Tracker.Factory.getTracker()
    val athleteTrackingViewModel = AthleteTrackingViewModel(tracker)

    /**
     * Stays null until trackWelredorPage creates it. Once created, it is resumed and paused
     * together with the activity and closed in onDestroy.
     */
    var welredorPageTracking: PageTracker? = null

    /**
     * Set by updateLeagueInfo. trackWelredorPage compares it with 1010 to decide whether to start
     * page tracking.
     */
    @LeagueVO.Status
    var leagueStatus: Int = 0

    /**
     * Set by updateLeagueInfo. Any value other than 1111 makes hasInvite true there, which turns
     * the league actions off.
     */
    @LeagueVO.InviteStatus
    var inviteStatus: Int = 0

    /**
     * Null until onCreateOptionsMenu runs, and updateSettingsMenu does nothing while it is null.
     * That is why both onCreateOptionsMenu and onResume call updateSettingsMenu: whichever runs
     * after the details load applies the visibility.
     */
    var settingsItem: MenuItem? = null
    /**
     * Comes from the intent and is replaced in onMarketStatusChanged. A marketStatus value of 6
     * turns off settings and league actions, and currentRound decides whether the podium is shown.
     */
    var marketStatus: MarketStatusVO? = null
    /**
     * The teamId of its teamVO is compared with the owner team's id to decide ownership in both
     * updateSettingsMenu and updateLeagueInfo.
     */
    var myTeam: MyTeamVO? = null
    var isPro: Boolean = false
    /**
     * When true, status codes other than 1010 lose their league actions, and a failed accept (code
     * 10062) shows a limit dialog instead of a retry dialog.
     */
    var isOnLimit: Boolean = false
    /**
     * The three podium teams read by showRaffledTeams. Each one is optional, and a null entry
     * leaves its card unbound.
     */
    var firstTeam: TeamVO? = null
    var secondTeam: TeamVO? = null
    var thirdTeam: TeamVO? = null
    /**
     * Read with !! by most display methods, so it must be set before onResume reaches them. Its
     * currentItem is the round page restored on display.
     */
    var leagueDetails: LeagueDetailsVO? = null
    /**
     * Starts as the intent's EXTRA_SLUG. A settings result can replace it, and
     * onMarketStatusChanged passes it on with a non-null assertion.
     */
    var slug: String? = null
    /**
     * Built in init so it exists before onCreate. onCreate then gives it its view, advertisement
     * repository and error presenter.
     */
    val presenter: LorveMexPresenterImpl
    val teamsAdapter: KnockoutTeamsAdapter
    /**
     * The lateinit views are all bound in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var titleText: AppCompatTextView
    lateinit var nextArrow: AppCompatImageView
    lateinit var previousArrow: AppCompatImageView
    lateinit var nextView: View
    lateinit var previousView: View
    lateinit var recyclerView: RecyclerView
    lateinit var sectionsPager: CustomViewPager
    lateinit var profilePager: CustomViewPager
    lateinit var firstTeamCard: CardView
    lateinit var firstTeamProfile: CustomViewProfile
    lateinit var secondTeamContainer: LinearLayout
    lateinit var secondTeamProfile: CustomViewProfile
    lateinit var thirdTeamContainer: LinearLayout
    lateinit var thirdTeamProfile: CustomViewProfile
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var errorView: CustomErrorView
    lateinit var emptyView: CustomEmptyView
    lateinit var pin: CustomViewPin
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var adLayout: AdvertisementLayout
    lateinit var leagueInfo: CustomViewLeagueInfo
    lateinit var teamsGroup: Group
    lateinit var fixturesGroup: Group
    lateinit var rosterGroup: Group
    lateinit var emptyFixturesGroup: Group
    lateinit var editLeagueButton: ImageView
    lateinit var editFamilyButton: ImageView
    /**
     * A compose-backed view that stays in the layout. showEndedDialog fills its state and handlers
     * and then makes it visible.
     */
    lateinit var endedDialog: KnockoutEndDranoRaComposeView

    /**
     * Built at the end of onCreate from the static appContext that is set just before it.
     */
    lateinit var analyticsController: AnalyticsController

    /**
     * Runs at construction, before onCreate, so the presenter and adapter already exist when
     * onCreate wires them to views.
     */
    init {
        presenter = LorveMexPresenterImpl()
        teamsAdapter = KnockoutTeamsAdapter()
    }

    /**
     * Calls the framework back handling directly, skipping this class's onBackPressed override.
     * That lets backWithResult keep its own result code 5950 instead of 5949, and it also skips
     * the transition.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Must bind every lateinit view and set presenter.view before onResume, which uses both.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_knockout_league)
        // When the screen is opened with EXTRA_OPEN_INVITE, team selection starts immediately for
        // request 4344, and a RESULT_OK from it reloads the league in onActivityResult. The rest
        // of onCreate still runs, so this screen sits underneath the selection screen.
        if (this.intent.getBooleanExtra("EXTRA_OPEN_INVITE", false)) {
            val slug = this.intent.getStringExtra("EXTRA_SLUG")
            val intent = Intent(this, SelectTeamsActivity::class.java)
            intent.putExtra("EXTRA_SLUG", slug)
            intent.putExtra("extra_is_league_knockout", true)
            intent.putExtra("extra_type", 1298)
            this.startActivityForResult(intent, 4344)
        }
        // The advertisement repository is built from this context and the shared Auth instance,
        // then handed to the presenter.
        val advertisementRepositoryProvider = AdvertisementRepository.AdvertisementRepositoryProvider()
        advertisementRepositoryProvider.context = this
        val authInstance = Auth.AuthHolder.instance
        val gidc = Auth.AuthHolder.gidc
        // The shared gidc holder gets only a WeakReference, so it does not keep this activity
        // reachable after it is destroyed.
        gidc.activity = WeakReference(this)
        advertisementRepositoryProvider.auth = authInstance
        presenter.advertisementRepository = advertisementRepositoryProvider.createRepository()
        // One DefaultErrorView inside the coordinator layout, anchored to adLayout, serves as the
        // view, snackbar view and navigation view of the ErrorPresenter. That presenter is stored
        // as invalidCachePresenter.
        val errorViewBuilder = DefaultErrorView.Builder()
        errorViewBuilder.container = this.findViewById(R.id.coordinatorLayout) as CoordinatorLayout
        errorViewBuilder.activity = this
        errorViewBuilder.anchorId = R.id.adLayout
        val defaultErrorView = errorViewBuilder.build()
        val errorPresenterBuilder = ErrorPresenter.Builder()
        errorPresenterBuilder.view = defaultErrorView
        errorPresenterBuilder.errorSnackBarView = defaultErrorView
        errorPresenterBuilder.navigationView = defaultErrorView
        presenter.invalidCachePresenter = errorPresenterBuilder.build()
        toolbar = this.findViewById(R.id.toolbar) as Toolbar
        // Looked up without being kept
        this.findViewById<View>(R.id.activity_knockout_league_toolbar_title) as AppCompatTextView?
        titleText = this.findViewById(R.id.titleText) as AppCompatTextView
        previousArrow = this.findViewById(R.id.previousArrow) as AppCompatImageView
        nextArrow = this.findViewById(R.id.nextArrow) as AppCompatImageView
        nextView = this.findViewById(R.id.nextView)
        previousView = this.findViewById(R.id.previousView)
        recyclerView = this.findViewById(R.id.recycler_view) as RecyclerView
        sectionsPager = this.findViewById(R.id.sections_pager) as CustomViewPager
        profilePager = this.findViewById(R.id.profile_pager) as CustomViewPager
        firstTeamCard = this.findViewById(R.id.cardView) as CardView
        firstTeamProfile = this.findViewById(R.id.team_first) as CustomViewProfile
        secondTeamContainer = this.findViewById(R.id.teamSecondContainer) as LinearLayout
        secondTeamProfile = this.findViewById(R.id.team_second) as CustomViewProfile
        thirdTeamContainer = this.findViewById(R.id.teamThirdContainer) as LinearLayout
        thirdTeamProfile = this.findViewById(R.id.team_third) as CustomViewProfile
        swipeRefresh = this.findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
        errorView = this.findViewById(R.id.customErrorView) as CustomErrorView
        emptyView = this.findViewById(R.id.customEmptyView) as CustomEmptyView
        pin = this.findViewById(R.id.viewPin) as CustomViewPin
        progressBar = this.findViewById(R.id.progress) as ContentLoadingProgressBar
        adLayout = this.findViewById(R.id.adLayout) as AdvertisementLayout
        leagueInfo = this.findViewById(R.id.league_info) as CustomViewLeagueInfo
        teamsGroup = this.findViewById(R.id.groupTeams) as Group
        fixturesGroup = this.findViewById(R.id.groupFixtures) as Group
        rosterGroup = this.findViewById(R.id.groupRoster) as Group
        emptyFixturesGroup = this.findViewById(R.id.groupEmptyFixtures) as Group
        editLeagueButton = this.findViewById(R.id.editLeague) as ImageView
        editFamilyButton = this.findViewById(R.id.editFamilyBtn) as ImageView
        endedDialog = this.findViewById(R.id.endedDialog) as KnockoutEndDranoRaComposeView
        // Missing extras give null for the slug and serializables and false for the two booleans.
        slug = this.intent.getStringExtra("EXTRA_SLUG")
        marketStatus = this.intent.getSerializableExtra("extra_market_status") as MarketStatusVO?
        myTeam = this.intent.getSerializableExtra("extra_my_team") as MyTeamVO?
        isPro = this.intent.getBooleanExtra("extra_is_pro", false)
        isOnLimit = this.intent.getBooleanExtra("EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT", false)
        this.setSupportActionBar(toolbar)
        // The action bar is non-null once setSupportActionBar has run with a toolbar. The check
        // only guards the up-arrow call.
        if (supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Nested scrolling is turned off so the two-column team grid scrolls with its parent
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = teamsAdapter
        teamsAdapter.holder = ActivityHolder(this)
        // A swipe calls onRefresh, which asks the presenter for the market status. The result
        // comes back through onMarketStatusChanged.
        swipeRefresh.setOnRefreshListener(this)
        // onClick later casts presenter.view back to LorveMexActivity, so it must be this
        // activity.
        presenter.view = this
        // The next and previous arrows get different listener classes, each created with this
        // activity and 0.
        nextArrow.setOnClickListener(KnockoutClickListener(this, 0))
        previousArrow.setOnClickListener(KnockoutPagerClickListener(this, 0))
        // The static appContext is set before the session manager builder reads it. Using the
        // application context keeps the static field from holding this activity.
        AnalyticsController.appContext = applicationContext
        val tracker = Tracker.Factory.getTracker()
        val sessionManagerBuilder = SessionManager.SessionManagerBuilder()
        sessionManagerBuilder.context = AnalyticsController.appContext
        val sessionManager = sessionManagerBuilder.build()
        analyticsController = AnalyticsController(tracker, sessionManager)
    }

    /**
     * The menu can be created before or after the league details arrive. If they already exist,
     * the settings item's visibility is applied here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        settingsItem = menu.findItem(R.id.settings_menu_item)
        if (leagueDetails != null) {
            this.updateSettingsMenu(leagueDetails!!.ownerTeamVO)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The settings item is visible only when the market status exists and is not 6, the given
     * team's id matches myTeam's team id, and the league is not raffled. For example, the owner
     * sees the item with status 1 but not with status 6. The edit league and edit family buttons
     * get listeners only for the owner.
     */
    fun updateSettingsMenu(vo: TeamVO?) {
        if (settingsItem != null) {
            val isMarketOpen = marketStatus != null && marketStatus!!.marketStatus != 6
            val isMyTeam = vo != null && myTeam != null && myTeam!!.teamVO != null && vo.teamId == myTeam!!.teamVO.teamId
            val leagueVO = leagueDetails!!.leagueVO
            val isNotRaffled =
                leagueDetails != null && leagueDetails!!.leagueVO != null && !leagueDetails!!.leagueVO.isRaffled
            this.settingsItem!!.isVisible = isMarketOpen && isMyTeam && isNotRaffled
            if (isMyTeam) {
                editLeagueButton.setVisibility(View.VISIBLE)
                editLeagueButton.setOnClickListener(
                    EditLeagueClickListener(
                        this,
                        leagueVO,
                    ),
                )
                editFamilyButton.setOnClickListener(
                    LeagueEditOrFamilyClickListener(
                        0,
                        this,
                        leagueVO,
                    ),
                )
            }
        }
    }

    /**
     * Opens league settings for request 4342, passing the slug, the league VO and 7665, the result
     * code that onActivityResult treats as "close this screen". It always returns the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings_menu_item && leagueDetails != null && leagueDetails!!.leagueVO != null) {
            val slug = this.leagueDetails!!.leagueVO.slug
            val leagueVO = this.leagueDetails!!.leagueVO
            val intent = Intent(this, LorveMexSettingsActivity::class.java)
            intent.putExtra("SLUG_EXTRA", slug)
            intent.putExtra("LEGACY_VO_COMPATIBILITY_EXTRA", leagueVO)
            intent.putExtra("RESULT_CODE_EXCLUDE_LEAGUE_EXTRA", 7665)
            startActivityForResult(intent, 4342)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter is registered before anything else so it can deliver results while the screen
     * is visible. When restored is false, only the loading state is shown, and the early return
     * also skips resuming the page tracker.
     */
    public override fun onResume() {
        super.onResume()
        presenter.register()
        if (!restored) {
            presenter.showLoadingState()
            return
        }
        if (leagueDetails != null) {
            this.updateSettingsMenu(leagueDetails!!.ownerTeamVO)
            // Layout choice: an unraffled league shows pre-draw content. A raffled league shows
            // the podium only when currentRound exceeds endRound converted by toInt(). For
            // example, endRound 38 with round 39 gives the podium, while round 38 or no market
            // status gives the pager alone.
            if (leagueDetails!!.leagueVO != null) {
                val vo = leagueDetails!!.leagueVO
                updateLeagueInfo(vo.status, vo.inviteStatus)
                if (!vo.isRaffled) {
                    showLeagueContent(vo)
                } else if (marketStatus != null && marketStatus!!.currentRound > vo.endRound.toInt()) {
                    showRaffledTeams()
                } else {
                    // This branch is the same as showRaffledTeams except that the podium group
                    // stays hidden and no team cards are bound.
                    hideFixtureGroups()
                    teamsGroup.setVisibility(View.GONE)
                    dismissLoadingDialogDeprecated()
                    swipeRefresh.setRefreshing(false)
                    hideProgress()
                    hideErrorView()
                    emptyView.setVisibility(View.GONE)
                    rosterGroup.setVisibility(View.VISIBLE)
                    setupSectionsPager()
                    // Restores the saved round page, which also sets the title and the arrow
                    // visibility.
                    onPageSelected(leagueDetails!!.currentItem)
                }
            }
        }
        if (welredorPageTracking != null) {
            welredorPageTracking!!.resume()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Mirrors register in onResume, so the presenter sends nothing while the screen is paused.
        presenter.unregister()
        if (welredorPageTracking != null) {
            welredorPageTracking!!.pause()
        }
    }

    /**
     * The result 5949 is set before super so that it is the result delivered when the activity
     * finishes. The two raw ids are passed as the enter and exit animations.
     */
    override fun onBackPressed() {
        this.setResult(5949)
        super.onBackPressed()
        overridePendingTransition(2130772051, 2130772054)
    }

    /**
     * Hides the podium and roster, clears every loading indicator and shows the fixtures groups.
     * It then fills the card pager, the team grid and the pin counter. The pin shows members
     * against totalTeams; for example, 12 members of 16 teams animates toward 12 of 16.
     */
    fun showLeagueContent(vo: LeagueVO) {
        teamsGroup.setVisibility(View.GONE)
        rosterGroup.setVisibility(View.GONE)
        dismissLoadingDialogDeprecated()
        swipeRefresh.setRefreshing(false)
        hideProgress()
        hideErrorView()
        emptyView.setVisibility(View.GONE)
        fixturesGroup.setVisibility(View.VISIBLE)
        emptyFixturesGroup.setVisibility(View.VISIBLE)
        val sections = ArrayList<SectionBeanVO>()
        sections.add(
            SectionBeanVO(
                newProfileCard(
                    R.drawable.ic_knockout_ranking_icon,
                    getString(R.string.ranking),
                    getString(R.string.knockout_ranking_description),
                ),
            ),
        )
        sections.add(
            SectionBeanVO(
                newProfileCard(
                    R.drawable.ic_knockout_points_table_icon,
                    getString(R.string.knockout_points_table_title),
                    getString(R.string.knockout_points_table_text),
                ),
            ),
        )
        sections.add(
            SectionBeanVO(
                newProfileCard(
                    R.drawable.ic_knockout_chart_overview,
                    getString(R.string.knockout_round_description),
                    getString(R.string.knockout_round_chart_description),
                ),
            ),
        )
        profilePager.adapter = ConstantViewPagerAdapter(supportFragmentManager, sections)
        // ViewPager page margins are in pixels. An offscreen limit of 3 keeps all three cards
        // alive.
        profilePager.pageMargin = 34
        profilePager.offscreenPageLimit = 3
        val teamVOList = leagueDetails!!.teamVOList
        // Clearing before addAll keeps a repeated display from listing the same teams twice.
        teamsAdapter.clear()
        teamsAdapter.addAll(teamVOList)
        val maxMembers = vo.members
        val maxValue = vo.totalTeams
        pin.currentValue = maxMembers
        pin.maxValue = maxValue
        pin.startAnimations()
    }

    /**
     * Creates at most one page tracker, and only while leagueStatus is 1010. Later calls find the
     * field set and do nothing. The properties nest a page group (tenant and league slug) and a
     * client group (domain and type).
     */
    fun trackWelredorPage() {
        if (leagueStatus == 1010 && welredorPageTracking == null) {
            val welredorEventProperties = EventProperties.Builder()
                .with(
                    "page",
                    EventProperties.Builder()
                        .with("tenant", "elravex-android")
                        .with("liga", leagueDetails!!.leagueVO.slug)
                        .build(),
                )
                .with(
                    "client",
                    EventProperties.Builder()
                        .with("domain", "fantasy.example")
                        .with("type", "android")
                        .build(),
                )
                .build()
            // The tracker returned here is stored so that the lifecycle callbacks can resume,
            // pause and close it.
            val pageTracker = WelredorSDK.welredor.trackPage(welredorEventProperties, null, null, null)
            Log.d("Welredor", welredorEventProperties.toString())
            welredorPageTracking = pageTracker
        }
    }

    /**
     * Stores both statuses and points the league info's buttons at this activity. Only the leave
     * button uses leagueInfo itself as its listener. The method then configures the info view's
     * children directly, based on leagueInfo.leagueType and leagueStatus.
     */
    fun updateLeagueInfo(@LeagueVO.Status leagueStatus: Int, @LeagueVO.InviteStatus inviteStatus: Int) {
        this.leagueStatus = leagueStatus
        this.inviteStatus = inviteStatus
        leagueInfo.setVisibility(View.VISIBLE)
        leagueInfo.footerText2.setOnClickListener(this)
        leagueInfo.footerText1.setOnClickListener(this)
        leagueInfo.acceptButton.setOnClickListener(this)
        leagueInfo.declineButton.setOnClickListener(this)
        leagueInfo.joinButton.setOnClickListener(this)
        leagueInfo.actionListener = this
        leagueInfo.leaveButton.setOnClickListener(leagueInfo)
        val vo = leagueDetails!!.leagueVO
        val teamVO = leagueDetails!!.ownerTeamVO
        val marketStatusVO = marketStatus
        // hasStatus needs a market status other than 6. hasInvite is true for every inviteStatus
        // except 1111.
        val hasStatus = marketStatusVO != null && marketStatusVO.marketStatus != 6
        val hasInvite = this.inviteStatus != 1111
        // Without both the league and its owner team, only visibility and listeners change, and
        // the info view keeps its old content.
        if (vo != null && teamVO != null) {
            leagueInfo.leagueName = vo.name
            val dateText = vo.startDate
            val statusText = vo.endDate
            leagueInfo.dateText = dateText
            leagueInfo.statusText = statusText
            val name = vo.privacy
            // The privacy code is matched case-insensitively. For example, "f" gives the
            // family_only text. An empty, null or unknown code leaves ownerName null.
            val ownerText = if (name != null && !name.isEmpty()) {
                when (name.uppercase()) {
                    "A" -> getString(R.string.accepted_only)
                    "F" -> getString(R.string.family_only)
                    "M" -> getString(R.string.membered)
                    else -> null
                }
            } else {
                null
            }
            leagueInfo.ownerName = ownerText
            // The properties receive values as shown: leagueSlug takes the description, createdAt
            // the owner's picture and shareUrl the cup image. The image loads below read them back
            // from these properties.
            leagueInfo.leagueSlug = vo.description
            leagueInfo.createdAt = teamVO.profilePicture
            leagueInfo.inviterName = teamVO.playerName
            leagueInfo.ownerTeamId = teamVO.teamId
            leagueInfo.shareUrl = vo.imageCup
            leagueInfo.inviteStatus = this.inviteStatus
            leagueInfo.leagueStatus = this.leagueStatus
            leagueInfo.actionsEnabled = hasStatus
            leagueInfo.isExpanded = vo.isWithoutCaptain
            val currentStatus = this.leagueStatus
            // For status 1010, actions need an open market and inviteStatus 1111. Other statuses
            // also need isOnLimit to be false, and 4040 never qualifies. For example, status 2020
            // with isOnLimit true gives false.
            val shouldShowActions = (currentStatus == 1010 && hasStatus && !hasInvite) ||
                (currentStatus != 1010 && currentStatus != 4040 && !isOnLimit && hasStatus && !hasInvite)
            leagueInfo.showMembers = shouldShowActions
            // Invites show unless the status is 5050, the league is raffled, or the user's team is
            // the owner. If myTeam or its team is null, the user is treated as not the owner.
            val isInvitesVisible = currentStatus != 5050 &&
                !vo.isRaffled &&
                (myTeam == null || myTeam!!.teamVO == null || teamVO.teamId != myTeam!!.teamVO.teamId)
            leagueInfo.showInvites = isInvitesVisible
            leagueInfo.titleText.setText(TextUtils2.nameOrDefault(leagueInfo.context, leagueInfo.leagueName))
            leagueInfo.detailText1.setText(TextUtils2.nameOrDefault(leagueInfo.context, leagueInfo.leagueSlug))
            // Each known league type sets its own set of visible children. Any other type leaves
            // them as they were.
            when (leagueInfo.leagueType) {
                1010 -> {
                    leagueInfo.firstIcon.setVisibility(View.VISIBLE)
                    leagueInfo.badgeImage.setVisibility(View.VISIBLE)
                    leagueInfo.detailText2.setVisibility(View.VISIBLE)
                    leagueInfo.detailText4.setVisibility(View.VISIBLE)
                    leagueInfo.withoutCaptainIcon.setVisibility(View.GONE)
                    leagueInfo.withoutCaptainLabel.setVisibility(View.GONE)
                    leagueInfo.secondIcon.setVisibility(View.GONE)
                    leagueInfo.footerText1.setVisibility(View.GONE)
                    leagueInfo.footerText2.setVisibility(View.GONE)
                    // With isExpanded set, " |" is appended to ownerName before detailText4 is
                    // filled. For example, "Families" becomes "Families |".
                    if (leagueInfo.isExpanded) {
                        leagueInfo.ownerName = leagueInfo.ownerName + " |"
                        leagueInfo.withoutCaptainIcon.setVisibility(View.VISIBLE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.VISIBLE)
                    } else {
                        leagueInfo.withoutCaptainIcon.setVisibility(View.GONE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.GONE)
                    }
                    leagueInfo.membersView.setVisibility(View.GONE)
                    leagueInfo.logoImage.setImageResource(R.drawable.ic_league_logo)
                    GlideImageLoader.loadImage(leagueInfo.shareUrl, leagueInfo.crownDrawable, leagueInfo.firstIcon, false, false, true, false)
                    GlideImageLoader.loadImage(leagueInfo.createdAt, leagueInfo.avatarDrawable, leagueInfo.thirdIcon, true, false, true, false)
                    // When both dates are present, each is reformatted from "yyyy-MM-dd HH:mm:ss"
                    // to "dd/MM/yyyy" into a from/until string. If either is missing, a fixed
                    // string is used instead.
                    leagueInfo.detailText2.setText(
                        if (leagueInfo.dateText != null &&
                            leagueInfo.statusText != null
                        ) {
                            leagueInfo.context.getString(
                                R.string.from_date_until_date,
                                DateUtils.reformatDate(leagueInfo.dateText, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"),
                                DateUtils.reformatDate(leagueInfo.statusText, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"),
                            )
                        } else {
                            leagueInfo.context.getString(R.string.dragon_warrior)
                        },
                    )
                    leagueInfo.detailText3.setText(TextUtils2.nameOrDefault(leagueInfo.context, leagueInfo.inviterName))
                    leagueInfo.detailText4.setText(TextUtils2.nameOrDefault(leagueInfo.context, leagueInfo.ownerName))
                    leagueInfo.badgeImage.setOnClickListener(leagueInfo.clickListener)
                }
                2020 -> {
                    leagueInfo.firstIcon.setVisibility(View.VISIBLE)
                    // Visibility is decided before the " |" suffix may be added, so the check sees
                    // the original ownerName.
                    leagueInfo.detailText4.setVisibility(
                        if (leagueInfo.ownerName != null) View.VISIBLE else View.GONE,
                    )
                    if (leagueInfo.isExpanded) {
                        leagueInfo.ownerName = leagueInfo.ownerName + " |"
                        leagueInfo.withoutCaptainIcon.setVisibility(View.VISIBLE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.VISIBLE)
                    } else {
                        leagueInfo.withoutCaptainIcon.setVisibility(View.GONE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.GONE)
                    }
                    leagueInfo.membersView.setVisibility(View.VISIBLE)
                    leagueInfo.secondIcon.setVisibility(View.GONE)
                    leagueInfo.footerText1.setVisibility(View.GONE)
                    leagueInfo.footerText2.setVisibility(View.GONE)
                    leagueInfo.detailText2.setVisibility(View.GONE)
                    leagueInfo.badgeImage.setVisibility(View.GONE)
                    leagueInfo.logoImage.setImageResource(R.drawable.ic_league_logo)
                    GlideImageLoader.loadImage(leagueInfo.shareUrl, leagueInfo.defaultShieldDrawable, leagueInfo.firstIcon, false, false, true, false)
                    leagueInfo.detailText4.setText(TextUtils2.nameOrDefault(leagueInfo.context, leagueInfo.ownerName))
                    // Clears the member pictures and counters
                    val membersView = leagueInfo.membersView
                    membersView.photoUrls = null
                    membersView.confirmedCount = 0
                    membersView.totalCount = 0
                    membersView.updateContent()
                }
                3030 -> {
                    leagueInfo.membersView.setVisibility(View.VISIBLE)
                    leagueInfo.secondIcon.setVisibility(View.VISIBLE)
                    leagueInfo.firstIcon.setVisibility(View.GONE)
                    leagueInfo.detailText4.setVisibility(View.GONE)
                    leagueInfo.detailText2.setVisibility(View.GONE)
                    leagueInfo.badgeImage.setVisibility(View.GONE)
                    if (leagueInfo.isExpanded) {
                        leagueInfo.withoutCaptainIcon.setVisibility(View.VISIBLE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.VISIBLE)
                    } else {
                        leagueInfo.withoutCaptainIcon.setVisibility(View.GONE)
                        leagueInfo.withoutCaptainLabel.setVisibility(View.GONE)
                    }
                    // The logo is loaded with a null URL, so the lock drawable passed alongside it
                    // fills the view.
                    GlideImageLoader.loadImage(null, leagueInfo.lockDrawable, leagueInfo.logoImage, false, false, true, false)
                    GlideImageLoader.loadImage(leagueInfo.shareUrl, leagueInfo.defaultShieldDrawable, leagueInfo.secondIcon, false, false, true, false)
                    // Clears the member pictures and counters
                    val membersView = leagueInfo.membersView
                    membersView.photoUrls = null
                    membersView.confirmedCount = 0
                    membersView.totalCount = 0
                    membersView.updateContent()
                }
                else -> {}
            }
            // The leave button's style follows leagueStatus. Type 3030 gets the abandon wording
            // under statuses 1010 and 2020. Any other status keeps the previous background, text
            // and color.
            when (leagueInfo.leagueStatus) {
                1010 -> {
                    leagueInfo.leaveButton.setBackgroundResource(R.drawable.code_333333_rounded)
                    leagueInfo.leaveButton.setText(
                        when (leagueInfo.leagueType) {
                            3030 -> R.string.abandon_league
                            else -> R.string.leave_league
                        },
                    )
                    leagueInfo.leaveButton.setTextColor(leagueInfo.blackColor)
                }
                2020 -> {
                    leagueInfo.leaveButton.setBackgroundResource(R.drawable.white_rounded)
                    leagueInfo.leaveButton.setText(
                        when (leagueInfo.leagueType) {
                            3030 -> R.string.abandon_league_uppercase
                            else -> R.string.leave_league_uppercase
                        },
                    )
                    leagueInfo.leaveButton.setTextColor(leagueInfo.whiteColor)
                }
                3030 -> {
                    leagueInfo.leaveButton.setBackgroundResource(R.drawable.white_rounded)
                    leagueInfo.leaveButton.setText(R.string.leave_free_league)
                    leagueInfo.leaveButton.setTextColor(leagueInfo.whiteColor)
                }
                4040 -> {
                    leagueInfo.leaveButton.setBackgroundResource(R.drawable.code_accent_rounded)
                    leagueInfo.leaveButton.setText(R.string.finished)
                    leagueInfo.leaveButton.setTextColor(leagueInfo.accentColor)
                }
            }
            // The tag stores the status for the click handler, which is leagueInfo itself. The
            // button is enabled by shouldShowActions and shown by isInvitesVisible.
            leagueInfo.leaveButton.setTag(leagueInfo.leagueStatus)
            leagueInfo.leaveButton.setEnabled(leagueInfo.showMembers)
            leagueInfo.leaveButton.setVisibility(if (leagueInfo.showInvites) View.VISIBLE else View.GONE)
            leagueInfo.inviteButton.setVisibility(View.GONE)
            // Runs last, so the invite section is configured after inviteStatus has been copied
            // into the view.
            leagueInfo.setupInviteStatus(leagueInfo.inviteStatus)
        }
    }

    /**
     * Shows the roster pager with the podium. Each non-null team among the three is bound to its
     * card, and each card has its own listener class. bindViews is called after all fields are set
     * so it renders the new values.
     */
    fun showRaffledTeams() {
        hideFixtureGroups()
        dismissLoadingDialogDeprecated()
        swipeRefresh.setRefreshing(false)
        hideProgress()
        hideErrorView()
        emptyView.setVisibility(View.GONE)
        rosterGroup.setVisibility(View.VISIBLE)
        teamsGroup.setVisibility(View.VISIBLE)
        setupSectionsPager()
        val firstItem = firstTeam
        val secondItem = secondTeam
        val thirdItem = thirdTeam
        if (firstItem != null) {
            firstTeamCard.setOnClickListener(OpenTeamProfileListener(this, firstItem))
            firstTeamProfile.setPro(firstItem.isPro)
            firstTeamProfile.title = firstItem.teamName
            firstTeamProfile.description = firstItem.playerName
            firstTeamProfile.shield = firstItem.shieldPicture
            firstTeamProfile.photo = firstItem.profilePicture
            firstTeamProfile.bindViews()
        }
        if (secondItem != null) {
            secondTeamContainer.setOnClickListener(OpenTeamProfileClickListener(this, secondItem))
            secondTeamProfile.setPro(secondItem.isPro)
            secondTeamProfile.title = secondItem.teamName
            secondTeamProfile.description = secondItem.playerName
            secondTeamProfile.shield = secondItem.shieldPicture
            secondTeamProfile.photo = secondItem.profilePicture
            secondTeamProfile.bindViews()
        }
        if (thirdItem != null) {
            thirdTeamContainer.setOnClickListener(TeamClickListener(0, this, thirdItem))
            thirdTeamProfile.setPro(thirdItem.isPro)
            thirdTeamProfile.title = thirdItem.teamName
            thirdTeamProfile.description = thirdItem.playerName
            thirdTeamProfile.shield = thirdItem.shieldPicture
            thirdTeamProfile.photo = thirdItem.profilePicture
            thirdTeamProfile.bindViews()
        }
        // The round pager is built before this call, so onPageSelected finds an adapter.
        onPageSelected(leagueDetails!!.currentItem)
    }

    override fun onRefresh() {
        // A pull to refresh reloads only the market status. Its result arrives in
        // onMarketStatusChanged.
        presenter.requestMarketStatus()
    }

    override fun onDestroy() {
        // The adapter is detached before super so that the RecyclerView releases the adapter,
        // which holds an ActivityHolder wrapping this activity.
        recyclerView.adapter = null
        super.onDestroy()
        if (welredorPageTracking != null) {
            // An IOException from closing the page tracker is caught and ignored so that
            // destruction still completes.
            try {
                welredorPageTracking!!.close()
            } catch (e: IOException) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // From settings (request 4342), RESULT_OK takes the returned slug when one is present and
        // reloads. Code 7665 passes the same code to this screen's caller and closes this screen.
        // From invite team selection (request 4344), only RESULT_OK reloads, and every other
        // combination is ignored.
        if (requestCode == 4342) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null && data.getStringExtra("EXTRA_SLUG") != null) {
                        this.slug = data.getStringExtra("EXTRA_SLUG")
                    }
                    presenter.showLoadingState()
                }
                7665 -> {
                    this.setResult(7665)
                    this.finish()
                }
            }
        } else if (requestCode == 4344 && resultCode == Activity.RESULT_OK) {
            presenter.showLoadingState()
        }
    }

    fun hideFixtureGroups() {
        fixturesGroup.setVisibility(View.GONE)
        emptyFixturesGroup.setVisibility(View.GONE)
    }

    /**
     * Only results for request 10060 are handled. Types 3 and 6 store the new status and forward
     * it to the presenter's callback, which may be absent. Types 4 and 5 leave for the dalnevex.
     * Any other type is ignored.
     */
    override fun onMarketStatusChanged(statusTypeResult: MarketStatusTypeResult) {
        if (statusTypeResult.statusCode != 10060) return
        when (statusTypeResult.statusType) {
            3, 6 -> {
                val marketStatusVO = statusTypeResult.marketStatus
                marketStatus = marketStatusVO
                val leagueSlug = slug
                val myTeamVO = myTeam
                // Requires slug to be set whenever the service is a callback, because the !!
                // throws on null before any call is made.
                val statusCallback = presenter.lorveMexService as MarketStatusCallback?
                statusCallback?.onMarketStatusChanged(leagueSlug!!, marketStatusVO, myTeamVO)
            }
            4, 5 -> {
                // Starting the other activity and then finishing removes this screen from the back
                // stack.
                startActivity(Intent(this, DalnevexActivity::class.java))
                finish()
            }
        }
    }

    /**
     * This activity listens to sectionsPager, so setCurrentItem with a new position calls back
     * here. The equality check stops that second call from looping. Arrows with 4 pages: page 0
     * hides next and shows previous, page 3 hides previous and shows next, and pages 1 and 2 show
     * both. With no adapter, nothing changes.
     */
    override fun onPageSelected(position: Int) {
        if (position != sectionsPager.getCurrentItem()) {
            sectionsPager.setCurrentItem(position)
        }
        val adapter = sectionsPager.adapter
        if (adapter != null) {
            titleText.text = adapter.getPageTitle(position)
            if (position == 0) {
                listOf(nextView, nextArrow).forEach {
                    it.setVisibility(View.INVISIBLE)
                }
                ConfrontationAnimator.show(previousView, previousArrow)
            } else if (position == adapter.getCount() - 1) {
                listOf(previousView, previousArrow).forEach {
                    it.setVisibility(View.INVISIBLE)
                }
                ConfrontationAnimator.show(nextView, nextArrow)
            } else {
                ConfrontationAnimator.show(nextView, nextArrow, previousView, previousArrow)
            }
        }
    }

    /**
     * Both footer ids decline the pending invite under code 10063, and footerTextView accepts it
     * under code 10062. Failures return to handleBaseError under those same codes. The error
     * view's action button reloads the league.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.footer2TextView, R.id.footer1TextView -> {
                val pendingInviteId = leagueDetails!!.pendingInviteId
                (presenter.view as LorveMexActivity).showLoadingDialog()
                presenter.leagueService?.declineInvitation(pendingInviteId, 10063)
            }
            R.id.footerTextView -> {
                val pendingInviteId = leagueDetails!!.pendingInviteId
                (presenter.view as LorveMexActivity).showLoadingDialog()
                presenter.leagueService?.acceptInvitation(pendingInviteId, 10062)
            }
            R.id.errorActionButton -> presenter.showLoadingState()
        }
    }

    /**
     * Builds one fragment page per entry of knStringListMap, following the map's iteration order.
     * The map size decides which fragment types are used: 5 adds a leading "third" page before the
     * four pages used for size 4, 3 drops the teams page and 2 keeps the last two. Any other size,
     * or a null knockoutKeysVO, gives an empty adapter.
     */
    fun setupSectionsPager() {
        sectionsPager.addOnPageChangeListener(this)
        sectionsPager.setType(6571)
        val fragmentManager = getSupportFragmentManager()
        val vo = leagueDetails!!.knockoutKeysVO
        val isWithoutCaptain = leagueDetails!!.leagueVO.isWithoutCaptain
        val sections = ArrayList<SectionBeanVO>()
        if (vo != null) {
            // The pages depend on position, so the value order produced by the map decides which
            // list each fragment receives.
            val objList = vo.knStringListMap.values.toTypedArray()
            when (vo.knStringListMap.size) {
                5 -> {
                    val items1 = objList[0] as ArrayList<*>?
                    val fragment1 = KnockoutConfrontationsThirdFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("P", items1)
                            putSerializable("extra_market_status", marketStatus)
                            putBoolean("extra_is_pro", isPro)
                            putBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                        }
                    }
                    sections.add(SectionBeanVO(getString(R.string.knockout_fixtures_title), fragment1))
                    this.addTeamsSection(objList[1], sections, isWithoutCaptain)
                    this.addConfrontationsSection(objList[2], sections, isWithoutCaptain)
                    this.addSecondConfrontationsSection(objList[3], sections, isWithoutCaptain)
                    this.addFixturesSection(objList[4], sections, isWithoutCaptain)
                }
                4 -> {
                    this.addTeamsSection(objList[0], sections, isWithoutCaptain)
                    this.addConfrontationsSection(objList[1], sections, isWithoutCaptain)
                    this.addSecondConfrontationsSection(objList[2], sections, isWithoutCaptain)
                    this.addFixturesSection(objList[3], sections, isWithoutCaptain)
                }
                3 -> {
                    this.addConfrontationsSection(objList[0], sections, isWithoutCaptain)
                    this.addSecondConfrontationsSection(objList[1], sections, isWithoutCaptain)
                    this.addFixturesSection(objList[2], sections, isWithoutCaptain)
                }
                2 -> {
                    this.addSecondConfrontationsSection(objList[0], sections, isWithoutCaptain)
                    this.addFixturesSection(objList[1], sections, isWithoutCaptain)
                }
            }
        }
        sectionsPager.setAdapter(KnockoutSectionsPagerAdapter(fragmentManager, sections))
        // An offscreen limit of 5 keeps every page of the largest layout in memory.
        sectionsPager.setOffscreenPageLimit(5)
    }

    /**
     * Each section helper appends one titled page. Its fragment receives the list under a
     * one-letter key together with the market status, pro flag and without-captain flag. A null
     * value passes through the cast, while a non-null value that is not an ArrayList throws
     * ClassCastException.
     */
    fun addTeamsSection(value: Any?, sections: ArrayList<SectionBeanVO>, isWithoutCaptain: Boolean) {
        sections.add(
            SectionBeanVO(
                getString(R.string.teams_header),
                KnockoutTeamsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("O", value as ArrayList<*>?)
                        putSerializable("extra_market_status", marketStatus)
                        putBoolean("extra_is_pro", isPro)
                        putBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                    }
                },
            ),
        )
    }

    /**
     * Builds the round page, which is last in every layout that setupSectionsPager produces. The
     * list goes under key "F".
     */
    fun addFixturesSection(value: Any?, sections: ArrayList<SectionBeanVO>, isWithoutCaptain: Boolean) {
        sections.add(
            SectionBeanVO(
                getString(R.string.knockout_round_title),
                KnockoutFixturesFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("F", value as ArrayList<*>?)
                        putSerializable("extra_market_status", marketStatus)
                        putBoolean("extra_is_pro", isPro)
                        putBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                    }
                },
            ),
        )
    }

    /**
     * Builds the first confrontations page, with its list under key "Q". It is not used when the
     * map has 2 entries.
     */
    fun addConfrontationsSection(value: Any?, sections: ArrayList<SectionBeanVO>, isWithoutCaptain: Boolean) {
        sections.add(
            SectionBeanVO(
                getString(R.string.knockout_confronts_title),
                KnockoutConfrontationsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("Q", value as ArrayList<*>?)
                        putSerializable("extra_market_status", marketStatus)
                        putBoolean("extra_is_pro", isPro)
                        putBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                    }
                },
            ),
        )
    }

    /**
     * Builds the second confrontations page, with its list under key "S". It is used for every map
     * size that setupSectionsPager handles.
     */
    fun addSecondConfrontationsSection(value: Any?, sections: ArrayList<SectionBeanVO>, isWithoutCaptain: Boolean) {
        sections.add(
            SectionBeanVO(
                getString(R.string.knockout_confronts_title_2),
                KnockoutConfrontationsSecondFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("S", value as ArrayList<*>?)
                        putSerializable("extra_market_status", marketStatus)
                        putBoolean("extra_is_pro", isPro)
                        putBoolean("EXTRA_IS_WITHOUT_CAPTAIN_EXTRA", isWithoutCaptain)
                    }
                },
            ),
        )
    }

    /**
     * The UI state is set first and then all four handlers, each wrapping this activity. The view
     * becomes visible only after it is fully configured.
     */
    fun showEndedDialog(viewModel: KnockoutEndedDialogViewModel) {
        endedDialog.uiState.value = viewModel
        endedDialog.onClickClose = LeagueEndedDialogCloseHandler(this)
        endedDialog.onClickCreateNewLeagueButton = CreateNewDranoRaAction(this)
        endedDialog.onClickSearchLeaguesButton = SearchLeaguesDialogAction(this)
        endedDialog.onImpression = EndedDialogShownAction(this)
        endedDialog.setVisibility(View.VISIBLE)
    }

    override fun displayLoadingDialog() {
        throw NullPointerException()
    }

    override fun hideLoadingDialog() {
        throw NullPointerException()
    }

    override fun showProgress() {
        progressBar.setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        progressBar.setVisibility(View.GONE)
    }

    override fun hideErrorView() {
        errorView.setVisibility(View.GONE)
    }

    /**
     * apiMessage.second is the request code and apiMessage.first is the error code, which is shown
     * as errorCode and checked against 422 and 423. Code 10060 replaces the whole screen with the
     * error view, whose action button reloads through onClick. Every other code clears the
     * progress and loading dialog and then shows a dialog. Unknown codes are ignored.
     */
    override fun handleBaseError(apiMessage: ApiMessage) {
        when (apiMessage.second) {
            10060 -> {
                errorView.actionButton.setOnClickListener(this)
                errorView.errorCode = apiMessage.first
                errorView.updateErrorState()
                teamsGroup.setVisibility(View.GONE)
                rosterGroup.setVisibility(View.GONE)
                hideFixtureGroups()
                leagueInfo.setVisibility(View.GONE)
                swipeRefresh.setRefreshing(false)
                hideProgress()
                errorView.setVisibility(View.VISIBLE)
            }
            10061 -> {
                hideProgress()
                dismissLoadingDialogDeprecated()
                val errorDialog = GenericErrorDialog(this@LorveMexActivity)
                errorDialog.onClickTryAgain = ReloadLeagueBySlugAction(this)
                errorDialog.show()
            }
            10062 -> {
                hideProgress()
                dismissLoadingDialogDeprecated()
                // For a failed accept, a user not on the limit gets a retry dialog. A pro user on
                // the limit gets an info dialog that refreshes when dismissed, and any other user
                // gets a confirmation that opens the landing page when dismissed.
                if (!isOnLimit) {
                    val errorDialog = GenericErrorDialog(this@LorveMexActivity)
                    errorDialog.onClickTryAgain = InviteAcceptCallback(this)
                    errorDialog.show()
                } else if (isPro) {
                    val infoDialog = InfoDialog(this@LorveMexActivity)
                    infoDialog.onDismiss = LeagueRefreshAction(this)
                    infoDialog.show()
                } else {
                    val dialog = ConfirmationDialog(this@LorveMexActivity)
                    dialog.onDismiss = OpenLandingPageAction(this)
                    dialog.show()
                }
            }
            10063 -> {
                hideProgress()
                dismissLoadingDialogDeprecated()
                val errorDialog = GenericErrorDialog(this@LorveMexActivity)
                errorDialog.onClickTryAgain = InviteDeclineCallback(this)
                errorDialog.show()
            }
            10064 -> {
                hideProgress()
                dismissLoadingDialogDeprecated()
                // For a failed join, 422 shows the orange button dialog and 423 shows the pro or
                // free limit dialog depending on isPro. Any other code offers a retry.
                when (apiMessage.first) {
                    422 -> { OrangeButtonDialog(this@LorveMexActivity).show() }
                    423 -> { (if (isPro) ProLeaguesLimitDialog(this@LorveMexActivity) else FreeLeaguesLimitDialog(this@LorveMexActivity)).show() }
                    else -> {
                        val errorDialog = GenericErrorDialog(this@LorveMexActivity)
                        errorDialog.onClickTryAgain = LeagueJoinCallback(this)
                        errorDialog.show()
                    }
                }
            }
            10065 -> {
                hideProgress()
                dismissLoadingDialogDeprecated()
                val errorDialog = GenericErrorDialog(this@LorveMexActivity)
                errorDialog.onClickTryAgain = LeagueLeaveCallback(this)
                errorDialog.show()
            }
        }
    }

    /**
     * Required by the page change listener interface. Only onPageSelected reacts to pager changes.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Item clicks are not handled on this screen.
     */
    override fun onItemClick(position: Int, view: View) {
    }

    /**
     * Helpers that need the activity's private back path or that build the fixed profile cards.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun backWithResult(activity: LorveMexActivity) {
            activity.setResult(5950)
            activity.superOnBackPressed()
        }

        @JvmStatic
        fun newProfileCard(imageResource: Int, title: String, description: String): HighlightsFragment_ {
            return HighlightsFragment_().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", 4643)
                    putInt("extra_image_resource", imageResource)
                    putString("extra_title", title)
                    putString("extra_description", description)
                }
            }
        }
    }
}
