/*
 * Hosts the main screen: a drawer and a bottom navigation swap the single fragment in
 * activity_home_container between dashboard, lineup, competition, friends and a pro banner.
 * currentFragmentId records which one is shown so it survives saved state. onCreate reads the
 * deep-link extras, routes them through handleDeepLink and then openDeepLinkTarget, wires the
 * market header LiveData observers and starts HomePresenter, and onNewIntent repeats that routing
 * for later intents. Regulation alerts come from a RegulationController that calls back into this
 * activity through a weakly held listener. The round-gated redirects store the last handled round
 * in AppPreferences, so each can fire at most once per round.
 */
package br.com.ralratro.cartolafc.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import br.com.ralratro.cartolafc.base.activity.ExitDialogClickListener
import br.com.ralratro.cartolafc.base.extensions.findView
import br.com.ralratro.cartolafc.dashboard.DashboardFragment
import br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.presentation.ui.activity.NotificationActivity
import br.com.ralratro.cartolafc.RemoteConfigImpl
import app.league.events2.MarketStatusTypeResult
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.competition.Competition
import com.selvoro.cartolafc.counttextview.CountTextView
import com.selvoro.cartolafc.dialog.flags.controller.DialogController
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlagsByObdeRix
import com.selvoro.cartolafc.error.view.xml.ErrorView
import com.selvoro.cartolafc.friends.friends.FriendsView
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.home.regulation.controller.RegulationController
import com.selvoro.cartolafc.home.regulation.controller.RegulationControllerImpl
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlert
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptAlertListener
import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.regulation.view.alert.error.RegulationErrorAlertListener
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlert
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectAlertListener
import com.selvoro.cartolafc.lineupview.view.LineUpFragment
import com.selvoro.cartolafc.market.header.controller.HeaderController
import com.selvoro.cartolafc.market.header.controller.subscribe
import com.selvoro.cartolafc.market.header.controller.unsubscribe
import com.selvoro.cartolafc.onboarding.news.NewsActivity
import com.selvoro.cartolafc.minelia.MineLiaActivity
import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity
import com.selvoro.cartolafc.profile.ProfileActivity
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.zenvevex.selector.ZenveVexSelectorActivity
import com.selvoro.cartolafc.team.team.pro.ProUserVerifierFactory
import com.selvoro.cartolafc.touchpointpro.bottomnavigation.ProBottomNavigationPresenter
import com.selvoro.cartolafc.touchpointpro.bottomnavigation.ProBottomNavigationPresenterImpl
import com.selvoro.cartolafc.touchpointpro.bottomnavigation.ProBottomNavigationView
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity
import com.selvoro.cartolafc.videos.video.VideoActivity
import com.selvoro.cartolafc.whatsapp.ui.WhatsAppStickersActivity
import com.selvoro.core.FeatureFlags
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import customdialog.CustomDialog
import delayed.DelayedCheckRunnable
import imageloader.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import market.lineup.MarketHeaderViewModel
import navigation.LeagueNavigator
import org.koin.android.ext.android.inject
import preferences.AppPreferences
import regulation.alert.RegulationAlertListener
import regulation.alert.RegulationAlertView
import regulation.alert.WeakRegulationAlertListener
import java.lang.ref.WeakReference

/**
 * Each listed interface is a callback surface, and the override methods below are the entry points
 * that presenters and controllers use to drive this screen.
 */
class HomeActivity : BaseActivity(), HomeView, ErrorView, Competition, ProBottomNavigationView, FriendsView,
    NavigationView.OnNavigationItemSelectedListener, RegulationAlertView {

    /**
     * Deep-link state copied from the launching intent in onCreate and onNewIntent, and null or -1
     * when the intent lacks the extra; handleDeepLink, openDeepLinkTarget and showDashboard all
     * read it.
     */
    private var deepLinkQueryList: ArrayList<String>? = null
    private var deepLinkUrl: String? = null
    /**
     * Team and ranking are kept so the drawer header can be rebuilt after restore;
     * onSaveInstanceState writes both to the bundle.
     */
    private var team: TeamVO? = null
    private var ranking: Ranking? = null
    /**
     * Set when the MineLia screen (request 3234) returns RESULT_OK; onPostResume consumes it, so
     * the switch to lineup happens after resume and not inside onActivityResult.
     */
    private var refreshLineUpOnResume = false
    /**
     * Created first thing in onCreate after super; onResume and onPause use its store bus, so they
     * rely on onCreate having run.
     */
    private lateinit var presenter: HomePresenter
    /**
     * Non-null while the matching alert is shown; onResume skips the regulation status check while
     * either is set, and the hide methods post a hide only when it is non-null.
     */
    internal var regulationAcceptAlert: RegulationAcceptAlert? = null
    internal var regulationErrorAlert: RegulationRejectAlert? = null
    /**
     * The findView delegates resolve views lazily, so none of these may be read before the
     * activity's layout is set.
     */
    private val toolbar: Toolbar by findView(R.id.activity_home_toolbar)
    private val appBar: AppBarLayout by findView(R.id.activity_home_appbar)
    val drawerLayout: DrawerLayout by findView(R.id.activity_home_drawer_layout)
    val navigationView: NavigationView by findView(R.id.activity_home_navigation_view)
    val bottomNavigation: BottomNavigationView by findView(R.id.bottom_navigation_view)
    private val cookieBannerContainer: FrameLayout by findView(R.id.fragment_dashboard_cookie_banner_container)
    private val snackbarContainer: CoordinatorLayout by findView(R.id.activity_home_constraint)
    /**
     * Built at construction from the application instance, not this activity, so it can be used
     * before onCreate.
     */
    private val preferences = AppPreferences(ElravexApplication_.instance)

    /**
     * The header cells are internal rather than private so other classes in the module can bind
     * them.
     */
    internal val headerMarketTitle: TextView by findView(R.id.title2)

    internal val headerMarketDescription: TextView by findView(R.id.value2)

    internal val headerMarketInfo: ImageView by findView(R.id.info)

    internal val headerMarketContainer: View by findView(R.id.headerMarketCell)

    internal val headerLineupPrice: CountTextView by findView(R.id.value1)

    internal val headerLineupPriceSection: ConstraintLayout by findView(R.id.section1)

    internal val headerValuationValue: TextView by findView(R.id.partialValue)

    internal val headerArrowImageView: ImageView by findView(R.id.arrowImageView)

    internal val headerCell3label: TextView by findView(R.id.title3)

    internal val headerCell3value: CountTextView by findView(R.id.value3)

    internal val headerCell3Section: ConstraintLayout by findView(R.id.section3)

    internal val headerCell3Currency: TextView by findView(R.id.currency3)

    internal val headerCell3PatrimonyResetIcon: ImageView by findView(R.id.section3PatrimonyReset)

    /**
     * 1 dashboard, 2 lineup, 3 competition, 4 friends, 5 pro banner, as set by the show methods;
     * handleDeepLink rebuilds the screen from it when there is no target, and the 1414 result only
     * acts when it is 2.
     */
    private var currentFragmentId: Int = 1
    /**
     * -1 means no pending deep link. handleDeepLink leaves it set so that showDashboard and
     * openDeepLinkTarget can still read it, and only openDeepLinkTarget resets it to -1.
     */
    private var targetScreen = -1

    /**
     * Holds the activity only through a WeakReference, so regulation callbacks reach it without a
     * strong link; the Holder just carries the view into the wrapper.
     */
    private val regulationPresenter: RegulationAlertListener by lazy {
        val builder = RegulationAlertListener.Holder()
        builder.view = this
        WeakRegulationAlertListener(WeakReference(builder.view))
    }

    /**
     * Built on first use, either from onResume or from an alert button. Both repositories share
     * the one Auth instance, and the controller reports back through regulationPresenter.
     */
    val regulationController: RegulationController by lazy {
        val builder = RegulationController.RegulationDependencies()
        builder.regulationCallbacks = regulationPresenter
        val auth = Auth.AuthHolder.instance
        val obdeRixConnect = Auth.AuthHolder.gidc
        // Overwrites the shared Auth.AuthHolder.gidc reference with this activity. The same happens in
        // proBottomNavigationPresenter, whichever lazy runs first.
        obdeRixConnect.activity = WeakReference(this)
        builder.authProvider = auth
        val regulationRepositoryBuilder = RegulationRepository.RegulationRepositoryFactory()
        regulationRepositoryBuilder.auth = builder.authProvider
        val regulationRepository = regulationRepositoryBuilder.create()
        val controllerPresenter = builder.regulationCallbacks
        val myLeaguesRepositoryBuilder = LeagueRepository.LeagueRepositoryFactory()
        myLeaguesRepositoryBuilder.provider = builder.authProvider
        RegulationControllerImpl(regulationRepository, controllerPresenter, myLeaguesRepositoryBuilder.create())
    }

    private val cartoletaResetTooltipController: DialogController by lazy {
        val flagsBuilder = DialogController.Builder()
        flagsBuilder.setContext(this)
        flagsBuilder.build()
    }

    /**
     * Reading this also creates headerPresenter. onStart subscribes its marketObserver to the
     * presenter's observable, and onStop unsubscribes and clears it.
     */
    private val headerController: HeaderController by lazy {
        val builder = HeaderController.Builder()
        builder.presenter = headerPresenter
        builder.build()
    }

    /**
     * Its LiveData fields are observed in onCreate with this activity as the lifecycle owner, so
     * values are delivered only while the activity is started and the observers are removed on
     * destroy.
     */
    val headerPresenter: MarketHeaderViewModel by lazy {
        MarketHeaderViewModel()
    }

    /**
     * Like regulationController, this also points Auth.AuthHolder.gidc at this activity;
     * manageMenuItemsVisibility calls its shouldShowProItem off the main thread.
     */
    private val proBottomNavigationPresenter: ProBottomNavigationPresenter by lazy {
        val builder = ProBottomNavigationPresenter.Builder()
        val auth = Auth.AuthHolder.instance
        val obdeRixConnect = Auth.AuthHolder.gidc
        obdeRixConnect.activity = WeakReference(this)
        builder.provider = auth
        val verifierBuilder = ProUserVerifierFactory.Builder()
        verifierBuilder.provider = builder.provider
        ProBottomNavigationPresenterImpl(verifierBuilder.build())
    }

    /**
     * Injected by Koin lazily on first access; openDeepLinkTarget uses it to open league screens.
     */
    val navigator: LeagueNavigator by inject()

    /**
     * Each observer and click listener below is given this activity and created on first read;
     * onCreate registers the five observers once.
     */
    private val headerMarketObserver by lazy {
        HeaderMarketObserver(this)
    }

    internal val headerMarketClickListener: View.OnClickListener by lazy {
        HeaderMarketClickListener(this)
    }

    private val lineupPriceObserver by lazy {
        LineupPriceObserver(this)
    }

    private val cell3Observer by lazy {
        Cell3Observer(this)
    }

    private val resetObserver by lazy {
        ResetObserver(this)
    }

    private val valuationObserver by lazy {
        ValuationObserver(this)
    }

    internal val patrimonyResetClickListener: View.OnClickListener by lazy {
        PatrimonyResetClickListener(this)
    }

    /**
     * Creates the lineup fragment by class name through the fragment factory. It shows the header
     * again, because appendViewToToolbar or hideToolbarHeader may have hidden it.
     */
    override fun showLineUp() {
        val lineupFragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            "com.selvoro.cartolafc.lineupview.view.LineUpFragment"
        )
        currentFragmentId = 2
        title = getString(R.string.navigation_view_menu_item_lineup)
        replaceFragment(lineupFragment)
        setHeaderVisible(true)
    }

    /**
     * The tornezo center entry lives in the drawer's first header view; its click listener is
     * attached whether or not the entry is visible.
     */
    override fun setTornezoCenterVisible(visible: Boolean) {
        val tornezoCenterContainer = navigationView.getHeaderView(0)
            .findViewById<View>(R.id.view_navigation_view_header_tornezo_center_container)
        tornezoCenterContainer.isVisible = visible
        tornezoCenterContainer.setOnClickListener(TornezoCenterClickListener(this, 0))
    }

    /**
     * The friends item is hidden only when marketStatus equals 6 and is shown otherwise, including
     * when market status is null. The pro item waits for shouldShowProItem, which runs on
     * Dispatchers.IO, and its result is posted back with runOnUiThread because menu views are
     * changed on the main thread.
     */
    override fun manageMenuItemsVisibility() {
        val navigationViewFriendsMenu: MenuItem? =
            navigationView.menu.findItem(R.id.menu_navigation_drawer_item_friends)
        val isRegulationDrawsStatus = elravex.marketStatus?.marketStatus == 6
        val menuItemPro: MenuItem? =
            bottomNavigation.menu.findItem(R.id.menu_navigation_drawer_item_pro)
        GlobalScope.launch(Dispatchers.IO) {
            val shouldShow = proBottomNavigationPresenter.shouldShowProItem()
            this@HomeActivity.runOnUiThread {
                menuItemPro?.isVisible = shouldShow
            }
        }
        navigationViewFriendsMenu?.isVisible = !isRegulationDrawsStatus
    }

    /**
     * Only status types 3, 4, 5 and 6 re-evaluate the menus; any other type, or a null update,
     * does nothing.
     */
    override fun onMarketStatusUpdated(update: MarketStatusTypeResult?) {
        when (update?.statusType) {
            3, 6, 4, 5 -> {
                manageMenuItemsVisibility()
            }
        }
    }

    /**
     * In the drawer, exactly the item with itemId ends up checked and every other item is
     * unchecked. On the bottom bar the match is only checked, and nothing happens when the bar has
     * no such id.
     */
    override fun selectMenuItem(itemId: Int) {
        navigationView.menu.forEach {
            it.isChecked = it.itemId == itemId
        }

        val bottomNavigationItem: MenuItem? = bottomNavigation.menu.findItem(itemId)
        bottomNavigationItem?.isChecked = true
    }

    /**
     * Stores team and ranking for onSaveInstanceState, then fills the drawer header, skipping any
     * view that is not found. With a null team, only the version text and the dark-mode click are
     * set, so any earlier team data stays on screen.
     */
    override fun setupNavigationHeader(teamVO: TeamVO?, ranking: Ranking?) {
        this.team = teamVO
        this.ranking = ranking

        findViewById<TextView>(R.id.view_navigation_view_header_text_view_version)?.text =
            getString(R.string.version_name, "6.1978.1160")

        findViewById<View>(R.id.easter_egg_dark_mode)?.setOnClickListener(DarkModeClickListener.INSTANCE)

        if (teamVO != null) {
            findViewById<View>(R.id.view_navigation_view_header_content_root)?.setOnClickListener(
                ProfileClickListener(0, this, teamVO)
            )

            findViewById<ImageView>(R.id.navigationCrest)?.loadImage(
                teamVO.shieldPicture,
                R.drawable.vector_shield_placeholder
            )

            findViewById<ImageView>(R.id.navigationUserPhoto)?.loadImage(
                teamVO.profilePicture,
                R.drawable.placeholder_picture,
                true
            )

            findViewById<TextView>(R.id.navigationTeamName)?.text = teamVO.teamName

            findViewById<TextView>(R.id.navigationUserName)?.let {
                it.text = teamVO.playerName
                // Pro users get the pro badge to the left of their name; resource 0 clears any
                // drawable.
                it.setCompoundDrawablesWithIntrinsicBounds(
                    if (teamVO.isPro) R.drawable.ic_pro_big else 0,
                    0,
                    0,
                    0
                )
            }

            // A null ranking sets resource 0, which clears the icon.
            findViewById<ImageView>(R.id.navigationRankingIcon)?.let {
                it.setImageResource(ranking?.iconResId ?: 0)
            }

            // With no ranking the laurels are invisible but still take up space; they are tinted
            // only when a color string exists, and Color.parseColor throws on a malformed one.
            findViewById<ImageView>(R.id.navigationLaurels)?.let {
                it.isInvisible = ranking == null
                ranking?.laurelsColor?.let { color ->
                    it.setColorFilter(Color.parseColor(color))
                }
            }
        }
    }

    /**
     * Hides the market header so the added view takes its place in the app bar;
     * removeViewFromToolbar undoes both steps in reverse.
     */
    override fun appendViewToToolbar(view: View) {
        setHeaderVisible(false)
        appBar.addView(view)
    }

    /**
     * Accept calls acceptRegulation and reject calls dismissRegulation. Showing the alert is
     * posted with runOnUiThread, so it is built on the main thread whichever thread calls this
     * method.
     */
    override fun showAcceptAlert(viewProperties: RegulationAcceptViewModel) {
        val regulationAlertAcceptCallback = object : RegulationAcceptAlertListener {
            override fun onAcceptClicked() {
                regulationController.acceptRegulation()
            }

            override fun onRejectClicked() {
                regulationController.dismissRegulation()
            }
        }
        runOnUiThread(ShowRegulationAcceptAlertRunnable(this, 0, viewProperties, regulationAlertAcceptCallback))
    }

    /**
     * Returns early without market status. It opens MineLia only when a team exists, marketStatus
     * is 1 and the round check passes, and the result comes back as request 3234.
     */
    fun checkMineLiaRedirect(animationIn: Int, animationOut: Int) {
        val status = elravex.marketStatus ?: return
        val actualRound = status.currentRound
        val roundPreference = preferences.settings.store.intPreference(-1, "round")
        // With no saved round the default is -1, so any current round counts as new. Example:
        // saved 12 and current 13 with isMineLia opens the screen; once 13 is stored, 13 > 13 is
        // false, so it shows once per round.
        val savedRound = roundPreference.get(roundPreference.defaultValue) as Int
        val showMineLia =
            if (actualRound > savedRound) elravex.marketStatus?.isMineLia ?: false else false

        if (elravex.myTeam != null &&
            elravex.marketStatus?.marketStatus == 1 && showMineLia
        ) {
            startActivityForResult(Intent(this, MineLiaActivity::class.java), 3234)
            overridePendingTransition(animationIn, animationOut)

            // The round is stored only on this branch, so a round in which the other conditions
            // failed can still trigger the screen later in that same round.
            preferences.settings.store.intPreference(-1, "round").set(actualRound)
        }
    }

    /**
     * Hides the regulation accept alert when one is shown; nothing else is hidden here.
     */
    override fun hideHeader() {
        if (regulationAcceptAlert != null) {
            runOnUiThread(HideRegulationAcceptAlertRunnable(this))
        }
    }

    /**
     * Clears the padding of each bottom-bar item's large label; the casts expect the bar's first
     * child to be a BottomNavigationMenuView holding item views, and throw otherwise. The drawer
     * toggle is installed only when setSupportActionBar produced an action bar, and drawer and
     * bottom-bar selections are then routed to their listeners.
     */
    override fun setupDrawer() {
        val menuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val childCount = menuView.childCount
        for (i in 0 until childCount) {
            val navigationLabel =
                (menuView.getChildAt(i) as BottomNavigationItemView).findViewById<View>(R.id.navigation_bar_item_large_label_view)
            if (navigationLabel is TextView) {
                navigationLabel.setPadding(0, 0, 0, 0)
            }
        }
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            val menuIconToggle = object : ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            ) {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    // Opening the drawer sends an eventTracking event with action menu and
                    // category navegacao; closing only calls super.
                    val tracker = this@HomeActivity.getTracker()
                    Log.d("Tracking", "sending navegacao menu")
                    val bundle = Bundle()
                    bundle.putString("eventAction", "menu")
                    bundle.putString("eventCategory", "navegacao")
                    tracker.track(bundle, "eventTracking")
                }

                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                }
            }
            drawerLayout.addDrawerListener(menuIconToggle)
            // syncState matches the toggle icon to the drawer's current open or closed state.
            menuIconToggle.syncState()
        }
        navigationView.setNavigationItemSelectedListener(this)
        bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationItemSelectedListener(this))
    }

    /**
     * Opens the league screen pending from a deep link, then clears the target.
     */
    fun openDeepLinkTarget() {
        // Only the first query value is used. Example: target 88713 with ["42"] calls
        // openLordeTia(42, this, 1342), while ["abc"] opens nothing. 88744 needs a non-null value,
        // and 88733 and 88755 fall back to an empty slug. Targets not listed here open nothing; in
        // every case the target is cleared, so a second call does nothing.
        if (targetScreen != -1) {
            val query: List<String> = deepLinkQueryList ?: emptyList()
            val firstQuery = if (query.isNotEmpty()) query[0] else null
            when (targetScreen) {
                88713 -> firstQuery?.toIntOrNull()?.let { navigator.openLordeTia(it, this, 1342) }
                88733 -> navigator.openLeague(this, firstQuery ?: "")
                88744 -> {
                    if (firstQuery != null) {
                        // Passes market status, team, pro flag and the creation-limit flag from
                        // elravex along with the slug.
                        startActivity(
                            Intent(this, LorveMexActivity::class.java)
                                .putExtra("EXTRA_SLUG", firstQuery)
                                .putExtra("extra_market_status", elravex.marketStatus)
                                .putExtra("extra_my_team", elravex.myTeam)
                                .putExtra("extra_is_pro", elravex.isProTeam())
                                .putExtra("EXTRA_KNOCKOUT_LEAGUE_IS_ON_LIMIT", elravex.canCreateLorveMex())
                        )
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                    }
                }
                88755 -> navigator.openLeague(this, firstQuery ?: "")
            }
            targetScreen = -1
        }
    }

    /**
     * Unlike showLineUp and showDashboard, this leaves the header visibility as it was.
     */
    fun showCompetition() {
        val competitionFragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            "com.selvoro.cartolafc.competition.CompetitionFragment"
        )
        currentFragmentId = 3
        title = getString(R.string.navigation_view_menu_item_competition)
        replaceFragment(competitionFragment)
    }

    /**
     * Puts the pending target and query list into the fragment arguments, so the dashboard sees
     * the deep link too. onCreate and onNewIntent call handleDeepLink, and so this method, before
     * openDeepLinkTarget clears targetScreen.
     */
    fun showDashboard() {
        currentFragmentId = 1
        val dashboardFragmentBundle = Bundle()
        val dashboardFragment = DashboardFragment()
        dashboardFragment.arguments = dashboardFragmentBundle
        val bundle = Bundle()
        bundle.putInt(TARGET_EXTRA, targetScreen)
        bundle.putStringArrayList(DEEP_LINK_QUERY_EXTRA, deepLinkQueryList)
        dashboardFragment.arguments = bundle

        title = getString(R.string.navigation_view_menu_item_dashboard)
        replaceFragment(dashboardFragment)
        setHeaderVisible(true)
    }

    /**
     * Tags the fragment with its simple class name. commitAllowingStateLoss allows a switch after
     * state was saved, but that switch can be lost on restore. An IllegalStateException is printed
     * and the fragment is not shown.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager

        try {
            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.activity_home_container, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * Request 3, the ranking-change screen, chains into the MineLia check. 1414 with RESULT_OK
     * refreshes the lineup's items only while lineup is the current screen. 3234 either defers a
     * lineup switch to onPostResume or, on the custom result 1234, switches to friends.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            3 -> checkMineLiaRedirect(R.anim.slide_in_left, R.anim.slide_out_left)

            1414 -> {
                if (resultCode == Activity.RESULT_OK && currentFragmentId == 2) {
                    val pagerFragment =
                        supportFragmentManager.findFragmentById(R.id.activity_home_container)
                    if (pagerFragment is LineUpFragment) {
                        pagerFragment.controller.fetchItems()
                    }
                }
            }

            3234 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        refreshLineUpOnResume = true
                    }
                    1234 -> {
                        selectMenuItem(R.id.menu_navigation_drawer_item_friends)
                        showFriends()
                    }
                }
            }
        }
    }

    /**
     * Back first closes an open drawer; default back handling runs only when the drawer is closed.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The presenter and deep-link fields are set before handleDeepLink shows a fragment, and
     * openDeepLinkTarget runs after it so showDashboard still sees the target. When restored is
     * true, handleDeepLink is skipped and the fragments restored by the fragment manager stay in
     * place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = HomePresenter(this)
        targetScreen = intent.getIntExtra(TARGET_EXTRA, -1)
        deepLinkQueryList = intent.getStringArrayListExtra(DEEP_LINK_QUERY_EXTRA)
        deepLinkUrl = intent.getStringExtra(DEEP_LINK_URL_EXTRA)

        if (!restored) {
            handleDeepLink()
        }
        // On tablets the toolbar gets scroll flags value 6, and the bottom bar has its coordinator
        // behavior removed.
        if (RemoteConfigImpl.isTablet()) {
            (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 6
            (bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        }

        openDeepLinkTarget()

        // Each header LiveData feeds one observer; all five are registered once per activity
        // instance.
        headerPresenter.headerCount.observe(this, headerMarketObserver)
        headerPresenter.headerSubtitle.observe(this, lineupPriceObserver)
        headerPresenter.headerTitle.observe(this, cell3Observer)
        headerPresenter.headerVisible.observe(this, resetObserver)
        headerPresenter.headerIcon.observe(this, valuationObserver)
        val headerView = navigationView.getHeaderView(0)
        // Injected through a local property delegate and resolved on first read in the condition
        // below.
        val featureFlags: FeatureFlags by inject()
        val containerExpress =
            headerView.findViewById<View>(R.id.view_navigation_view_header_express_container)

        // When express is enabled, the logo animation first starts 2000 ms after creation. Every
        // end makes the logo visible and flips isLogoInMiddle, and an end that sees the flag true
        // posts another run 2000 ms later.
        if (featureFlags.isExpressEnabled()) {
            containerExpress?.setOnClickListener(ExpressClickListener(this, 0))
            val logo = containerExpress
                .findViewById<ImageView>(R.id.view_navigation_view_header_express_icon_start)
            var isLogoInMiddle = false
            val itemAnimation = AnimationUtils.loadAnimation(logo.context, R.anim.animation_express_icon)
            itemAnimation.interpolator = OvershootInterpolator(3.0f)
            itemAnimation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    logo.visibility = View.VISIBLE
                    if (isLogoInMiddle) {
                        logo.postDelayed({ logo.startAnimation(itemAnimation) }, 2000)
                    }
                    isLogoInMiddle = !isLogoInMiddle
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            logo.postDelayed({ logo.startAnimation(itemAnimation) }, 2000)
        } else {
            // When express is disabled, its header entry is removed from layout.
            containerExpress.isGone = true
        }

        // presenter.onCreate runs last, after the views, observers and first fragment are in
        // place.
        presenter.onCreate()
    }

    /**
     * Tapping the already-checked item returns true and leaves the drawer open. Any other item
     * closes the drawer and returns false, so the tapped item does not stay checked. Each branch
     * sends a navegacao/menu tracking event with its label and opens a screen, a browser page, a
     * share chooser or the exit dialog; ids with no branch only close the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        if (item.isChecked) return true
        drawerLayout.closeDrawers()
        when (item.itemId) {
            R.id.menu_navigation_drawer_item_super_cards -> {
                // Super cards opens only when a team is known, and the event is tracked either
                // way.
                team?.let {
                    val i = Intent(this, ZenveVexSelectorActivity::class.java)
                    i.putExtra("teamid", it.teamId)
                    startActivity(i)
                }
                trackEvent("navegacao", "menu", Label.SUPER_CARDS.value)
                return false
            }
            R.id.menu_navigation_drawer_item_social -> {
                trackEvent("navegacao", "menu", Label.WHATSAPP_STICKERS.value)
                startActivity(Intent(this, WhatsAppStickersActivity::class.java))
                return false
            }
            R.id.menu_navigation_drawer_item_season_news -> {
                trackEvent("navegacao", "menu", Label.SEASON_NEWS.value)
                startActivity(
                    Intent(this@HomeActivity, NewsActivity::class.java)
                        .putExtra("NEWS_ONBOARDING_FLAG", false)
                )
                overridePendingTransition(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
                return false
            }
            R.id.menu_navigation_drawer_item_videos -> {
                trackEvent("navegacao", "menu", Label.VIDEOS.value)
                startActivity(Intent(this@HomeActivity, PlaylistActivity::class.java))
                return false
            }
            R.id.menu_navigation_drawer_item_news -> {
                trackEvent("navegacao", "menu", Label.NEWS.value)
                val url = "https://news.example/fantasy/?app=1?utm_source=app-fantasy&utm_medium=app&utm_term=noticias-do-fantasy"
                openBrowser(url, url)
                return false
            }
            R.id.menu_navigation_drawer_item_tips -> {
                trackEvent("navegacao", "menu", Label.TIPS.value)
                val url = "https://news.example/fantasy/dicas/?app=1?utm_source=app-fantasy&utm_medium=app&utm_term=dicas-para-mitar"
                openBrowser(url, url)
                return false
            }
            R.id.menu_navigation_drawer_item_podcast -> {
                trackEvent("navegacao", "menu", Label.ELRAVEX_CAST.value)
                val url = "https://podcasts.example/podcasts/programa/fantasycast?app=1"
                openBrowser(url, url)
                return false
            }
            R.id.menu_navigation_drawer_item_learn_more -> {
                trackEvent("navegacao", "menu", Label.KNOW_MORE.value)
                val url = "https://fantasy.example/#!/entenda-mais?app=1"
                openBrowser(url, url)
                return false
            }
            R.id.menu_navigation_drawer_item_master_cat -> {
                trackEvent("navegacao", "menu", Label.MASTER_CAT.value)
                val url = "https://mastercat.example?app=1"
                openBrowser(url, url)
                return false
            }
            R.id.menu_navigation_drawer_item_notification -> {
                trackEvent("navegacao", "menu", Label.NOTIFICATIONS.value)
                startActivity(Intent(this, NotificationActivity::class.java))
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                return false
            }

            R.id.menu_navigation_drawer_item_share_friends -> {
                // Shares a fixed invite text through the system chooser, leaving the choice of
                // target app to the user.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_TEXT, "Bora jogar Elravex juntos?! Só tá faltando você!\nhttps://invite.example/convite")
                startActivity(Intent.createChooser(share, "Convide seus amigos"))
                trackEvent("navegacao", "menu", Label.INVITE_FRIENDS.value)
                return false
            }

            R.id.menu_navigation_drawer_item_my_account -> {
                trackEvent("navegacao", "menu", Label.MY_ACCOUNT.value)
                val url = "https://account.example/"
                openBrowser(url, url)
                return false
            }

            R.id.menu_navigation_drawer_item_discord_community -> {
                trackEvent("navegacao", "menu", Label.DISCORD.value)
                // The community URL comes from remote config key discord_sala_url and opens with a
                // plain VIEW intent, without the html type or the categories that openBrowser
                // adds.
                val url = RemoteConfigImpl.remoteConfig.getString("discord_sala_url")

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return false
            }

            R.id.menu_navigation_drawer_item_help -> {
                trackEvent("navegacao", "menu", Label.HELP.value)
                val url = "https://help.example/app/"
                openBrowser(url, url)
                return false
            }

            R.id.menu_navigation_drawer_item_terms -> {
                trackEvent("navegacao", "menu", Label.TERMS_AND_POLICIES.value)
                val url = "https://help.example/termos-e-politicas/?app=1"
                openBrowser(url, url)
                return false
            }

            R.id.menu_navigation_drawer_item_exit -> {
                trackEvent("navegacao", "menu", Label.EXIT.value)
                // One ExitDialogClickListener handles the main button, the cancel text and taps on
                // the content root, so the outcome for each is decided inside that listener.
                val exitClickListener = ExitDialogClickListener(this)
                val dialogBuilder = CustomDialog.Builder(this)
                dialogBuilder.themeResId = R.style.DialogTranslucent
                dialogBuilder.layoutResId = R.layout.view_exit_dialog
                dialogBuilder.addAnimation(R.id.view_exit_dialog_card_content, R.anim.spring_in)
                dialogBuilder.addAnimation(R.id.view_exit_dialog_content_root, android.R.anim.fade_in)
                dialogBuilder.addClickListener(R.id.view_exit_dialog_main_button, exitClickListener)
                dialogBuilder.addClickListener(R.id.view_exit_dialog_content_root, exitClickListener)
                dialogBuilder.addClickListener(R.id.view_exit_dialog_cancel_text, exitClickListener)
                dialogBuilder.show()
                return false
            }
        }
        return false
    }

    /**
     * Intent extra keys that launchers of this activity use; showDashboard reuses the same keys
     * for the dashboard's arguments.
     */
    companion object {
        const val TARGET_EXTRA = "TARGET_EXTRA"
        const val DEEP_LINK_QUERY_EXTRA = "DEEP_LINK_QUERY_EXTRA"
        const val DEEP_LINK_URL_EXTRA = "DEEP_LINK_URL_EXTRA"
    }

    /**
     * setDataAndType replaces the Uri given to the constructor, so dataUrl is what the handler
     * receives, typed text/html. Only activities that declare both categories match, and when none
     * exists a short toast is shown instead.
     */
    private fun openBrowser(url: String, dataUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setDataAndType(Uri.parse(dataUrl), "text/html")
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Navegador não encontrado", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Overwrites all deep-link fields, even with null or -1 when the new intent lacks them.
     * setIntent makes handleDeepLink's extra reads see the new intent before routing; with no
     * target, handleDeepLink re-shows the current screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return

        targetScreen = intent.getIntExtra(TARGET_EXTRA, -1)
        deepLinkQueryList = intent.getStringArrayListExtra(DEEP_LINK_QUERY_EXTRA)
        deepLinkUrl = intent.getStringExtra(DEEP_LINK_URL_EXTRA)
        setIntent(intent)

        handleDeepLink()
        openDeepLinkTarget()
    }

    /**
     * Pairs with the registration in onResume, so the presenter receives bus events only while the
     * activity is resumed.
     */
    override fun onPause() {
        super.onPause()
        presenter.store.bus.unregister(presenter)
    }

    /**
     * Consumes the flag set by the 3234 result and switches to the lineup once the activity has
     * fully resumed.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (refreshLineUpOnResume) {
            refreshLineUpOnResume = false
            selectMenuItem(R.id.menu_navigation_drawer_item_lineup)
            showLineUp()
        }
    }

    /**
     * Runs after onStart, when onCreate has already picked a fragment, so the restored screen id
     * matters for later calls such as onNewIntent routing and the 1414 check. The header is
     * rebuilt from the saved team and ranking.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        currentFragmentId = savedInstanceState.getInt("CURRENT_FRAGMENT_INSTANCE")
        team = savedInstanceState.getSerializable("TEAM_INSTANCE") as? TeamVO
        ranking = savedInstanceState.getParcelable("RANKING")
        setupNavigationHeader(team, ranking)
        // Mirrors the drawer selection on the bottom navigation when exactly one item is checked
        val menu = navigationView.menu
        (0 until menu.size()).map { menu.getItem(it) }.singleOrNull { it.isChecked }?.let {
            bottomNavigation.menu.findItem(it.itemId)?.isChecked = true
        }
    }

    /**
     * The status check runs on every resume while no alert is up; the first check builds the
     * controller.
     */
    override fun onResume() {
        super.onResume()

        presenter.store.bus.register(presenter)

        if (regulationAcceptAlert == null && regulationErrorAlert == null) {
            regulationController.checkRegulationStatus()
        }
    }

    /**
     * These keys must match the ones read in onRestoreInstanceState; super is called last, after
     * the extras are added.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt("CURRENT_FRAGMENT_INSTANCE", currentFragmentId)
        savedInstanceState.putSerializable("TEAM_INSTANCE", team)
        savedInstanceState.putParcelable("RANKING", ranking)

        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Subscribes the header controller's market observer for the visible part of the lifecycle;
     * onStop undoes it.
     */
    override fun onStart() {
        super.onStart()
        val controller = headerController
        controller.presenter.getObservable().subscribe(controller.marketObserver)
    }

    /**
     * Unsubscribes first and then clears the controller, mirroring onStart.
     */
    override fun onStop() {
        super.onStop()
        val controller = headerController
        controller.presenter.getObservable().unsubscribe(controller.marketObserver)
        controller.clear()
    }

    /**
     * Posts a hide only when a reject-type alert is shown.
     */
    override fun hideRegulationErrorAlert() {
        if (regulationErrorAlert != null) {
            runOnUiThread(HideRegulationErrorAlertRunnable(this, 0))
        }
    }

    /**
     * Follows the same steps as showCompetition, and also leaves the header visibility unchanged.
     */
    fun showFriends() {
        val friendsFragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            "com.selvoro.cartolafc.friends.friends.FriendsFragment"
        )

        currentFragmentId = 4
        title = getString(R.string.navigation_view_menu_item_friends)
        replaceFragment(friendsFragment)
    }

    /**
     * Opens the screen for the deep link target, or restores the last shown fragment when there is none.
     */
    fun handleDeepLink() {
        // Targets 88713, 88733, 88744 and 88755 land on competition here, and openDeepLinkTarget
        // then opens the league screen on top. Competition, lineup and friends also get their menu
        // item selected, and unknown targets show the dashboard. targetScreen is not cleared here.
        val target = targetScreen
        if (target != -1) {
            val url = deepLinkUrl
            when (target) {
                88701 -> {
                    showDashboard()
                    val videoId = intent.getStringExtra(DEEP_LINK_QUERY_EXTRA)
                    if (videoId != null) {
                        val intent = Intent(this@HomeActivity, VideoActivity::class.java)
                        intent.putExtra("VIDEO_ID_EXTRA", videoId)
                        startActivity(intent)
                    }
                }
                88711, 88713, 88714, 88733, 88744, 88755 -> {
                    selectMenuItem(R.id.menu_navigation_drawer_item_competitions)
                    showCompetition()
                }
                88712 -> {
                    showDashboard()
                    startActivity(Intent(this@HomeActivity, WhatsAppStickersActivity::class.java))
                }
                88721 -> {
                    showDashboard()
                    // 0 is both the default and the "no profile" value, so a missing extra opens
                    // nothing.
                    val teamId = intent.getIntExtra(DEEP_LINK_QUERY_EXTRA, 0)
                    if (teamId != 0) {
                        val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
                        intent.putExtra("TEAM_ID_EXTRA_KEY", teamId)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                    }
                }
                88766 -> {
                    showDashboard()
                    // The browser opens only for a non-empty url, the copy of deepLinkUrl captured
                    // before the when.
                    if (!url.isNullOrEmpty()) {
                        openBrowser(url, url)
                    }
                }
                88777, 88788, 88799 -> showDashboard()
                88778 -> {
                    selectMenuItem(R.id.menu_navigation_drawer_item_lineup)
                    showLineUp()
                }
                88779 -> {
                    selectMenuItem(R.id.menu_navigation_drawer_item_friends)
                    showFriends()
                }
                else -> showDashboard()
            }
            return
        }
        // With no target, the screen is rebuilt from currentFragmentId; 5 builds the pro banner
        // here, and any other value, including the initial 1, shows the dashboard.
        when (currentFragmentId) {
            2 -> showLineUp()
            3 -> showCompetition()
            4 -> showFriends()
            5 -> {
                val proFragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    "com.selvoro.cartolafc.touchpointpro.banner.view.TouchPointProBannerFragment"
                )
                currentFragmentId = 5
                title = getString(R.string.navigation_view_menu_item_pro)
                replaceFragment(proFragment)
            }
            else -> showDashboard()
        }
    }

    override fun removeViewFromToolbar(view: View) {
        appBar.removeView(view)
        setHeaderVisible(true)
    }

    /**
     * Back fetches the regulation again, and reject calls rejectRegulation; the alert is shown on
     * the main thread.
     */
    override fun showRejectAlert(viewProperties: RegulationRejectViewModel) {
        val regulationAlertListener = object : RegulationRejectAlertListener {
            override fun onBackClicked() {
                regulationController.fetchRegulation()
            }

            override fun onRejectClicked() {
                regulationController.rejectRegulation()
            }
        }
        runOnUiThread(ShowRegulationErrorAlertRunnable(this, viewProperties, regulationAlertListener))
    }

    /**
     * accept fetches the regulation again and reject dismisses it, the reverse pairing of
     * showAcceptAlert's reject.
     */
    override fun showErrorAlert(type: RegulationErrorAlertType) {
        val alertCallback = object : RegulationErrorAlertListener {
            override fun reject() {
                regulationController.dismissRegulation()
            }

            override fun accept() {
                regulationController.fetchRegulation()
            }
        }
        runOnUiThread(ShowRegulationErrorTypeAlertRunnable(this, type, alertCallback))
    }

    /**
     * Example: stored postRankingRound 10, current round 11, isPostRanking true and marketStatus 1
     * opens TalmeRo, stores 11 and returns. If any condition fails, it goes straight to the
     * MineLia check with top-to-bottom animations.
     */
    override fun checkPostRankingRedirect() {
        val status = elravex.marketStatus ?: return
        val actualRound = status.currentRound
        val rankingRoundPreference = preferences.settings.store.intPreference(-1, "postRankingRound")
        if (actualRound > rankingRoundPreference.get(rankingRoundPreference.defaultValue) as Int) {
            if (elravex.marketStatus?.isPostRanking == true) {
                if (elravex.marketStatus?.marketStatus == 1) {
                    // Request code 3 returns to onActivityResult, which calls
                    // checkMineLiaRedirect. The ranking-change screen is therefore followed by
                    // the post-round check.
                    startActivityForResult(
                        Intent(
                            this@HomeActivity,
                            TalmeRoActivity::class.java
                        ), 3
                    )
                    overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top)

                    preferences.settings.store.intPreference(-1, "postRankingRound").set(actualRound)
                    return
                }
            }
        }
        checkMineLiaRedirect(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
    }

    /**
     * Progress callbacks do nothing on this screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Posted to the main thread so callers on any thread can show a toast.
     */
    override fun showMessage(message: String) {
        runOnUiThread {
            val answers: Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            answers.show()
        }
    }

    override fun getBottomNavigationId(): Int = R.id.bottom_navigation_view

    override fun getLayoutId(): Int = R.layout.activity_home

    /**
     * Posts a DelayedCheckRunnable, which receives this activity, on the main looper after 2000
     * ms.
     */
    override fun postDelayedCheck() {
        Handler(Looper.getMainLooper()).postDelayed(DelayedCheckRunnable(this, 2), 2000)
    }

    /**
     * Error views attach to the coordinator with id activity_home_constraint.
     */
    override fun getErrorContainer(): View = snackbarContainer

    override fun hideToolbarHeader() {
        setHeaderVisible(false)
    }

    /**
     * Looks the header up on each call and does nothing when the layout has no such view.
     */
    fun setHeaderVisible(visible: Boolean) {
        findViewById<View>(R.id.header)?.let {
            it.isVisible = visible
        }
    }
}
