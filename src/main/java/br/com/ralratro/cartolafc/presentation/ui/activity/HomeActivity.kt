/*
 * Runs the app's home screen: a drawer NavigationView and a BottomNavigationView both swap one of
 * four main fragments into a single container, alongside a floating action button and an optional
 * status header in the app bar. onCreate reads a deep-link target, query and URL from the
 * launching intent and, unless state is being restored, opens the fragment that target maps to.
 * After that, taps in either menu call the same redirectTo methods, and each one records
 * currentFragmentId before committing. The current fragment id and loaded team go into the
 * saved-state bundle, and restoring them rebuilds the drawer header and re-checks the bottom tab.
 * The presenter is registered only between onResume and onPause, while idle market events and the
 * post-round screen's result feed back into menu visibility and a deferred redirect to the
 * line-up.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.size
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import br.com.ralratro.cartolafc.NavigatorImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.ViewsUtils
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.extensions.checkedItems
import br.com.ralratro.cartolafc.extensions.isAccessibilityEnabled
import br.com.ralratro.cartolafc.domain.MarketStatusServiceImpl_
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent
import br.com.ralratro.cartolafc.presentation.presenter.HomePresenter
import br.com.ralratro.cartolafc.presentation.ui.fragment.DashboardFragment
import br.com.ralratro.cartolafc.presentation.ui.fragment.DashboardFragment_
import br.com.ralratro.cartolafc.presentation.ui.fragment.FriendsTeamsFragment_
import br.com.ralratro.cartolafc.presentation.ui.fragment.LeaguesHomeFragment
import br.com.ralratro.cartolafc.presentation.ui.fragment.LineUpFragment_
import br.com.ralratro.cartolafc.presentation.ui.fragment.MarketClosedFragment_
import br.com.ralratro.cartolafc.presentation.ui.views.StatusHeaderView
import com.selvoro.cartolafc.auth.globoauth.GloboAuth
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.error.view.SnackBarActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

/**
 * Implements HomeView for its presenter and SnackBarActivity, which needs a CoordinatorLayout from
 * getSnackbarContainer; setup, layoutResId and getAnchorId override members declared above this
 * class.
 */
class HomeActivity : BaseActivity(), HomeView, SnackBarActivity {

    /**
     * Each view below is looked up through the bindView delegate when the property is read, by its
     * id in activity_home.
     */
    private val toolbar: Toolbar by bindView(R.id.activity_home_toolbar)

    private val appBar: AppBarLayout by bindView(R.id.activity_home_appbar)

    private val drawerLayout: DrawerLayout by bindView(R.id.activity_home_drawer_layout)

    private val navigationView: NavigationView by bindView(R.id.activity_home_navigation_view)

    private val bottomNavigation: BottomNavigationView by bindView(R.id.bottom_navigation_view)

    private val fab: FloatingActionButton by bindView(R.id.fab)

    /**
     * The cast type is CoordinatorLayout because getSnackbarContainer must return one, whatever
     * the id's name suggests.
     */
    private val snackbarContainerView: CoordinatorLayout by bindView(R.id.activity_home_constraint)

    override fun getSnackbarContainer(): CoordinatorLayout = snackbarContainerView

    /**
     * Copied from the intent in onCreate and handed to the dashboard and leagues fragments;
     * nothing here clears it after the deep link is handled.
     */
    private var deepLinkQuery: java.util.ArrayList<String>? = null
    /**
     * Used only by the URL_TARGET branch of manageDeepLinkRedirection, where null or empty opens
     * nothing.
     */
    private var deepLinkURL: String? = null
    /**
     * Created first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HomePresenter
    /**
     * Set in onActivityResult and consumed once in onPostResume, so the redirect runs after the
     * activity has resumed rather than inside the result callback.
     */
    private var resultCodeIsLineUp: Boolean = false

    /**
     * Team last shown in the drawer header; it survives recreation through TEAM_INSTANCE, so
     * TeamVO must be Serializable for putSerializable.
     */
    private var teamVO: TeamVO? = null

    /**
     * The four FRAGMENT_ID values are what currentFragmentId holds, and the *_TARGET values are
     * what callers put under TARGET_EXTRA.
     */
    companion object {
        private const val CURRENT_FRAGMENT_INSTANCE = "CURRENT_FRAGMENT_INSTANCE"
        private const val TEAM_INSTANCE = "TEAM_INSTANCE"
        private const val DASHBOARD_FRAGMENT_ID = 1
        private const val LINE_UP_FRAGMENT_ID = 2
        private const val MY_LEAGUE_FRAGMENT_ID = 3
        private const val FRIENDS_TEAM_FRAGMENT_ID = 4
        private const val LEARN_MORE = "https://fantasy.example/#!/entenda-mais?app=1"
        private const val TERMS = "http://news.example/termos"
        private const val TIPS = "http://news.example/fantasy/dicas?utm_source=app&utm_medium=app&utm_term=dicas"
        private const val NEWS = "http://news.example/fantasy/?utm_source=app&utm_medium=app&utm_term=noticias"
        /**
         * Request code for MineLiaActivity; onActivityResult checks only results carrying this
         * code for the line-up result.
         */
        private const val REQUEST_CODE_POST_ROUND = 3234
        /**
         * Public extra keys, so other screens can launch this one with a deep link.
         */
        const val TARGET_EXTRA = "TARGET_EXTRA"
        const val DEEP_LINK_QUERY_EXTRA = "DEEP_LINK_QUERY_EXTRA"
        const val DEEP_LINK_URL_EXTRA = "DEEP_LINK_URL_EXTRA"

        /**
         * -1 means no deep link; any other value not listed in manageDeepLinkRedirection still
         * falls back to the dashboard.
         */
        const val NONE_TARGET = -1
        const val VIDEO_TARGET = 88701
        const val MY_LEAGUES_TARGET = 88711
        const val CHALLENGE_WITH_INVITE_TARGET = 88713
        const val CHALLENGE_TARGET = 88714
        const val CLASSIC_LEAGUE_TARGET = 88733
        const val KNOCKOUT_LEAGUE_TARGET = 88744
        const val SPONSOR_LEAGUE_TARGET = 88755
        const val TEAM_TARGET = 88721
        const val URL_TARGET = 88766
        const val ZOEIRA_CENTRAL_TARGET = 88712
        const val DASHBOARD_TARGET = 88777
        const val LINE_UP_TARGET = 88778
        const val FRIENDS_TARGET = 88779
        const val MATCHES_TARGET = 88788
        const val CLUBS_COMPARISON_TARGET = 88799
    }


    /**
     * Starts at the dashboard, so a fresh launch with no target goes through
     * setupFragmentInFocus's else branch to redirectToDashboard.
     */
    private var currentFragmentId: Int = DASHBOARD_FRAGMENT_ID
    /**
     * Reset to NONE_TARGET once the deep link is handled, so only the first fragment built
     * receives the real target.
     */
    private var deepLinkTarget: Int = NONE_TARGET

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HomePresenter(this)
        // While restoring, the target is ignored so a recreated activity does not replay the deep
        // link.
        deepLinkTarget = if (restoreInstanceState) NONE_TARGET else intent.getIntExtra(TARGET_EXTRA, NONE_TARGET)
        // Query and URL are read even while restoring, but with no target nothing acts on the URL.
        deepLinkQuery = intent.getStringArrayListExtra(DEEP_LINK_QUERY_EXTRA)
        deepLinkURL = intent.getStringExtra(DEEP_LINK_URL_EXTRA)

        // When restoring, no fragment is committed here; the screen relies on the restored state
        // for its content.
        if (!restoreInstanceState) {
            setupFragmentInFocus()
        }
        // With accessibility on, the toolbar gets EXIT_UNTIL_COLLAPSED plus ENTER_ALWAYS, and the
        // bottom bar and FAB lose their CoordinatorLayout behaviors, so they no longer react to
        // scrolling.
        if (isAccessibilityEnabled) {
            (toolbar.layoutParams as AppBarLayout.LayoutParams).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            (bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
            (fab.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        }
        // Hands this activity to the shared auth instance.
        GloboAuth.instance.setActivity(this)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(CURRENT_FRAGMENT_INSTANCE, currentFragmentId)
        savedInstanceState.putSerializable(TEAM_INSTANCE, teamVO)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * getInt falls back to 0 when the key is missing, and as? gives a null team, which clears the
     * header fields.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        currentFragmentId = savedInstanceState.getInt(CURRENT_FRAGMENT_INSTANCE)
        teamVO = savedInstanceState.getSerializable(TEAM_INSTANCE) as? TeamVO
        setupNavigationHeader(teamVO)
        // single() throws unless exactly one drawer item is checked, so the drawer's checked state
        // must be restored before this runs.
        syncBottomNavigation(navigationView.menu.checkedItems().single().itemId)
    }

    /**
     * register and unregister are paired with resume and pause, so presenter events such as
     * marketStatusIdle arrive only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.register()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    /**
     * Order matters: an open drawer is closed first, then the back stack is popped only when it
     * holds two or more entries; with one or none, the activity finishes.
     */
    override fun onBackPressed() {
        when {
            drawerLayout.isDrawerOpen(Gravity.START) -> {
                drawerLayout.closeDrawer(Gravity.START)
            }
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            else -> finish()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Treat the LineUp activity result when it comes from MineLia Activity
        if (resultCodeIsLineUp) {
            resultCodeIsLineUp = false
            redirectToLineUp()
        }
    }

    /**
     * For REQUEST_CODE_POST_ROUND only result code 1112 sets the flag, and any other result is
     * dropped. Request code 1 re-checks the post-round screen, and every other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_POST_ROUND -> {
                // Result code sent back when the line up should be opened
                if (resultCode == 1112) {
                    resultCodeIsLineUp = true
                }
            }
            1 -> checkMineLiaPresentation()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Label padding is removed before any listener is set, and the drawer toggle is built only
     * when setSupportActionBar produced an action bar.
     */
    override fun setup() {
        removePaddingFromBottomNavigationItem()

        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            // The toggle animates the toolbar's drawer icon and sends a tracking event each time
            // the drawer opens.
            val toggle = object : ActionBarDrawerToggle(this,
                    drawerLayout, toolbar,
                    R.string.open_drawer,
                    R.string.closed_drawer) {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    trackingEvent("navegacao", "menu")
                }

                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                }
            }
            drawerLayout.addDrawerListener(toggle)
            // Aligns the toggle icon with the drawer's current open or closed state.
            toggle.syncState()
        }

        // add listener to NavigationView itens
        navigationView.setNavigationItemSelectedListener(this)

        // add listener to BottomNavigation itens
        bottomNavigation.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean =
                    when (item.itemId) {
                        R.id.menu_navigation_drawer_item_dashboard -> {
                            trackingEvent("navegacao", "abas", item.title.toString())
                            redirectToDashboard()
                            true
                        }
                        R.id.menu_navigation_drawer_item_lineup -> {
                            trackingEvent("navegacao", "abas", item.title.toString())
                            redirectToLineUp()
                            true
                        }
                        R.id.menu_navigation_drawer_item_competitions -> {
                            trackingEvent("navegacao", "abas", item.title.toString())
                            redirectToMyLeagues()
                            true
                        }
                        R.id.menu_navigation_drawer_item_friends -> {
                            trackingEvent("navegacao", "abas", item.title.toString())
                            redirectToFriends()
                            true
                        }
                        else -> false
                    }
        })
    }

    /**
     * Types 3, 4, 5 or 6 trigger a refresh; every other type leaves the menus untouched.
     */
    override fun marketStatusIdle(e: MarketStatusIdleEvent) {
        // Only these market status types change the friends menu items
        if (e.type == 3 ||
                e.type == 4 ||
                e.type == 5 ||
                e.type == 6) {

            // e.type only gates the refresh. Visibility and title come from
            // elravex.marketStatusVO, not from the event.
            manageMenuItemsVisibility()
        }
    }

    /**
     * Only header 0 is filled. teamVO is overwritten even with null, which blanks every field,
     * sets pro to false and makes the click pass a null team id.
     */
    override fun setupNavigationHeader(team: TeamVO?) {
        val headerView = navigationView.getHeaderView(0)
        teamVO = team
        headerView?.apply {
            findViewById<CustomViewProfile>(R.id.view_navigation_view_header_profile_view).apply {
                shield = team?.shieldPicture
                photo = team?.profilePicture
                title = team?.teamName
                setPro(team?.isPro ?: false)
                description = team?.playerName
                bindViews()

                setOnClickListener {
                    NavigatorImpl.redirectToTeam(this@HomeActivity, team?.teamId)
                }
            }

            findViewById<AppCompatTextView>(R.id.view_navigation_view_header_text_view_version).apply {
                // Fills the version label by passing a fixed version string into the version_name
                // format resource.
                text = getString(R.string.version_name, "6.1029.738")
            }
        }
    }

    /**
     * Starts from generateToolbarLayoutParams (app bar params with ENTER_ALWAYS), sets full width
     * and wrap-content height, assigns them to the view and returns them.
     */
    override fun setupDefaultLayoutParams(view: View): AppBarLayout.LayoutParams =
            generateToolbarLayoutParams().also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = it
            }

    /**
     * Checks only the drawer item whose id matches and unchecks every other; an id missing from
     * the drawer leaves nothing checked, which would make the single() call in
     * onRestoreInstanceState throw.
     */
    override fun onNavigationItemSelected(menuResource: Int) {
        navigationView.menu.apply {
            (0 until size)
                    .map { getItem(it) }
                    .forEach { it.isChecked = (it.itemId == menuResource) }
        }

        syncBottomNavigation(menuResource)
    }

    /**
     * The drawer always closes. Tapping the already checked item returns true with no tracking or
     * redirect, and every other tap ends with false, so NavigationView does not mark the tapped
     * item as checked itself.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        drawerLayout.closeDrawer(Gravity.START)

        if (item.isChecked) {
            return true
        }

        when (item.itemId) {
            R.id.menu_navigation_drawer_item_dashboard -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                redirectToDashboard()
            }
            R.id.menu_navigation_drawer_item_notification -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                redirectToNotifications()
            }
            R.id.menu_navigation_drawer_item_lineup -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                redirectToLineUp()
            }
            R.id.menu_navigation_drawer_item_competitions -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                redirectToMyLeagues()
            }
            R.id.menu_navigation_drawer_item_friends -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                redirectToFriends()
            }
            R.id.menu_navigation_drawer_item_news -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                NavigatorImpl.navigateWebview(this, NEWS)
            }
            R.id.menu_navigation_drawer_item_tips -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                NavigatorImpl.navigateWebview(this, TIPS)
            }
            R.id.menu_navigation_drawer_item_social -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                NavigatorImpl.navigateZoeiraCentral(this)
            }
            R.id.menu_navigation_drawer_item_terms -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                NavigatorImpl.navigateWebview(this, TERMS)
            }
            // Exit is the one drawer action that sends no tracking event.
            R.id.menu_navigation_drawer_item_exit -> {
                showExitDialog()
            }
            R.id.menu_navigation_drawer_item_learn_more -> {
                trackingEvent("navegacao", "menu", item.title.toString())
                NavigatorImpl.navigateWebview(this, LEARN_MORE)
            }
        }
        return false
    }

    /**
     * Each call replaces the previous click listener.
     */
    override fun showFabWithListener(listener: View.OnClickListener) {
        fab.show()
        fab.setOnClickListener(listener)
    }

    /**
     * The listener is cleared before hiding, so a tap during the hide animation runs nothing.
     */
    override fun hideFabClearingListener() {
        fab.setOnClickListener(null)
        fab.hide()
    }

    /**
     * Example: launched with VIDEO_TARGET 88701, the first dashboard gets 88701 and the query;
     * after setupFragmentInFocus resets the target, later dashboard taps pass -1 with the same
     * query list.
     */
    override fun redirectToDashboard() {
        currentFragmentId = DASHBOARD_FRAGMENT_ID
        val dashboardFragment: DashboardFragment = DashboardFragment_.builder().build()
        dashboardFragment.arguments = Bundle().apply {
            putInt(TARGET_EXTRA, deepLinkTarget)
            putStringArrayList(DEEP_LINK_QUERY_EXTRA, deepLinkQuery)
        }
        redirectToFragment(dashboardFragment)
    }

    /**
     * The line-up fragment takes no arguments, so deep-link data never reaches it.
     */
    override fun redirectToLineUp() {
        currentFragmentId = LINE_UP_FRAGMENT_ID
        val lineupFragment = LineUpFragment_.builder().build()
        redirectToFragment(lineupFragment)
    }

    fun redirectToTeam(teamID: Int) {
        NavigatorImpl.redirectToTeam(this, teamID)
    }

    /**
     * Gets the same target and query as the dashboard, so a league deep link such as
     * CLASSIC_LEAGUE_TARGET reaches the leagues screen.
     */
    override fun redirectToMyLeagues() {
        currentFragmentId = MY_LEAGUE_FRAGMENT_ID
        val leaguesHomeFragment = LeaguesHomeFragment.newInstance(deepLinkTarget, deepLinkQuery)
        redirectToFragment(leaguesHomeFragment)
    }

    override fun redirectToFriends() {
        currentFragmentId = FRIENDS_TEAM_FRAGMENT_ID
        val friendsTeamsFragment = FriendsTeamsFragment_.builder().build()
        redirectToFragment(friendsTeamsFragment)
    }

    override fun appendViewToToolbar(view: View) {
        appBar.addView(view)
    }

    override fun removeViewFromToolbar(view: View) {
        appBar.removeView(view)
    }

    /**
     * Copies the app bar's own layout params, then sets scroll flags to ENTER_ALWAYS alone,
     * replacing any flags the copy had.
     */
    override fun generateToolbarLayoutParams(): AppBarLayout.LayoutParams =
            AppBarLayout.LayoutParams(appBar.layoutParams).also {
                it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }

    /**
     * Trace: market status 6 hides the friends item in both menus; status 2 shows it with the
     * closed title; any other status, or a null marketStatusVO, shows it with the open title. Only
     * the drawer item's title changes, never the bottom tab's.
     */
    override fun manageMenuItemsVisibility() {
        val friendsMenuItem = navigationView.menu.findItem(R.id.menu_navigation_drawer_item_friends)
        val friendsNavigationMenuItem = bottomNavigation.menu.findItem(R.id.menu_navigation_drawer_item_friends)

        val isFriendsHidden = elravex.marketStatusVO?.marketStatus == 6
        val isFriendsClosed = elravex.marketStatusVO?.marketStatus == 2

        friendsNavigationMenuItem?.isVisible = !isFriendsHidden
        friendsMenuItem?.isVisible = !isFriendsHidden

        if (!isFriendsHidden) {
            friendsMenuItem?.title = getString(if (!isFriendsHidden && isFriendsClosed)
                R.string.navigation_view_menu_item_friends_closed
            else
                R.string.navigation_view_menu_item_friends_open)
        }
    }

    /**
     * Trace: team loaded, status 1 and isMineLia true opens MineLiaActivity; status 2 or a null
     * team opens nothing. Its result comes back under REQUEST_CODE_POST_ROUND.
     */
    override fun checkMineLiaPresentation() {
        val isMineLia = elravex.marketStatusVO?.isMineLia ?: false
        // The post-round screen opens only with a team loaded, market status 1 and isMineLia
        // true. A null marketStatusVO counts as not post-round.
        if (elravex.myTeamVO != null
                && elravex.marketStatusVO?.marketStatus == 1
                && isMineLia) {
            MineLiaActivity_.intent(this)
                    .extra("extra_my_team", elravex.myTeamVO)
                    .startForResult(REQUEST_CODE_POST_ROUND)
                    .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
        }
    }

    /**
     * Assumes the bottom bar's first child is its menu view and every menu child is an item view;
     * either cast throws otherwise. Only a largeLabel that is a TextView loses its padding.
     */
    private fun removePaddingFromBottomNavigationItem() {
        val menuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i) as BottomNavigationItemView
            val labelView = itemView.findViewById<View>(R.id.largeLabel)
            if (labelView is TextView) {
                labelView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * A missing id leaves the bottom bar unchanged, as with drawer-only items such as
     * notifications.
     */
    private fun syncBottomNavigation(itemId: Int) {
        val bottomNavigationItem = bottomNavigation.menu.findItem(itemId)
        bottomNavigationItem?.isChecked = true
    }

    /**
     * Every main fragment goes into the one activity_home_container, through
     * ViewsUtils.commitTransaction.
     */
    private fun redirectToFragment(fragment: Fragment) {
        ViewsUtils.commitTransaction(supportFragmentManager, fragment, R.id.activity_home_container)
    }

    /**
     * A deep-link target takes precedence over currentFragmentId, and it is reset only after the
     * redirect, so the fragment built during the redirect still sees it.
     */
    private fun setupFragmentInFocus() {
        if (deepLinkTarget != NONE_TARGET) {
            manageDeepLinkRedirection(deepLinkTarget, deepLinkURL)
            deepLinkTarget = NONE_TARGET
        } else when (currentFragmentId) {
            LINE_UP_FRAGMENT_ID -> {
                redirectToLineUp()
            }
            MY_LEAGUE_FRAGMENT_ID -> {
                redirectToMyLeagues()
            }
            FRIENDS_TEAM_FRAGMENT_ID -> {
                redirectToFriends()
            }
            else -> {
                redirectToDashboard()
            }
        }
    }

    /**
     * Targets that open a second screen commit the dashboard first, so that screen opens over the
     * dashboard. VIDEO_TARGET reads the query extra as a String, while TEAM_TARGET reads the same
     * key as an Int where 0 means no team.
     */
    private fun manageDeepLinkRedirection(target: Int, deepLinkURL: String?) {
        when (target) {
            VIDEO_TARGET -> {
                redirectToDashboard()
                val videoURL = intent.getStringExtra(DEEP_LINK_QUERY_EXTRA)
                videoURL?.let { NavigatorImpl.navigateVideo(it, this) }
            }
            MY_LEAGUES_TARGET,
            CHALLENGE_WITH_INVITE_TARGET,
            CHALLENGE_TARGET,
            CLASSIC_LEAGUE_TARGET,
            KNOCKOUT_LEAGUE_TARGET,
            SPONSOR_LEAGUE_TARGET -> {
                redirectToMyLeagues()
            }
            FRIENDS_TARGET -> {
                redirectToFriends()
            }
            TEAM_TARGET -> {
                redirectToDashboard()
                val teamID = intent.getIntExtra(DEEP_LINK_QUERY_EXTRA, 0)
                if (teamID != 0) {
                    redirectToTeam(teamID)
                }
            }
            LINE_UP_TARGET -> {
                redirectToLineUp()
            }
            ZOEIRA_CENTRAL_TARGET -> {
                redirectToDashboard()
                NavigatorImpl.navigateZoeiraCentral(this)
            }
            URL_TARGET -> {
                redirectToDashboard()
                if (!deepLinkURL.isNullOrEmpty()) {
                    NavigatorImpl.navigateWebview(this, deepLinkURL)
                }
            }
            CLUBS_COMPARISON_TARGET,
            MATCHES_TARGET,
            DASHBOARD_TARGET -> {
                redirectToDashboard()
            }
            else -> {
                redirectToDashboard()
            }
        }
    }

    // The older market pages (MarketOpen, MarketClosed and PartialList fragments) read the home's team and
    // market status, ask it for the market status, and show theirs in a status header in the app bar.

    private var statusHeader: StatusHeaderView? = null

    /**
     * Created on first use, when a page first asks for the market status.
     */
    private val marketStatusService by lazy { MarketStatusServiceImpl_.getInstance_(this) }

    /**
     * Both getters read elravex directly, so they return null until a status or team has been
     * stored there.
     */
    fun recoverMyTeam(): MyTeamVO? = elravex.myTeamVO

    fun recoverMarketStatus(): MarketStatusVO? = elravex.marketStatusVO

    /**
     * Overwrites the shared status that manageMenuItemsVisibility and checkMineLiaPresentation
     * read, though neither runs again here.
     */
    fun setupMarketStatus(marketStatusVO: MarketStatusVO) {
        elravex.marketStatusVO = marketStatusVO
    }

    /** The answer comes to the pages' presenters as the Market*FromChild events. */
    fun getMarketStatusFromChild() {
        marketStatusService.getMarketStatusFromChild()
    }

    fun setTitleToolbar(@StringRes title: Int) {
        setTitle(title)
    }

    /**
     * The header is created and added to the app bar once; later calls only make it visible again.
     */
    fun showStatusHeader() {
        val header = statusHeader ?: StatusHeaderView(this).also {
            statusHeader = it
            appendViewToToolbar(it)
        }
        header.visibility = View.VISIBLE
    }

    /**
     * GONE keeps the header in the app bar for reuse by showStatusHeader.
     */
    fun hideStatusHeader() {
        statusHeader?.visibility = View.GONE
    }

    /**
     * These setters and getters are no-ops, or return null, until showStatusHeader has run once.
     */
    fun setupMarketOpenHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.MARKET_OPEN)
    }

    fun setupMarketClosedHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.MARKET_CLOSED)
    }

    fun setupMarketClosedWithoutTeamHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.CLOSED_WITHOUT_TEAM)
    }

    fun setupInUpdateHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.IN_UPDATE)
    }

    fun setupUnderMaintenanceHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.UNDER_MAINTENANCE)
    }

    fun setupEndGameHeader() {
        statusHeader?.setStatus(StatusHeaderView.Type.END_GAME)
    }

    /** Open, the header shows the team's price and the safe; else the pages set their status. */
    fun setupMarketIsOpen(isOpen: Boolean) {
        if (isOpen) {
            setupMarketOpenHeader()
        }
    }

    fun setupMarketStatusTitle(title: String?) {
        statusHeader?.setupMarketStatusTitle(title)
    }

    fun setupMarketStatusValue(value: String?) {
        statusHeader?.setupMarketStatusValue(value)
    }

    fun getMarketStatusTitle(): String? = statusHeader?.marketStatusTitle

    fun getMarketStatusValue(): String? = statusHeader?.marketStatusValue

    fun setupTeamPriceHeader(teamPrice: Double) {
        statusHeader?.setupTeamPrice(teamPrice)
    }

    fun setupSafeValueHeader(safeValue: Double) {
        statusHeader?.setupSafeValue(safeValue)
    }

    /**
     * A null partial is shown as 0.0.
     */
    fun setupPartialValueHeader(partialValue: Double?) {
        statusHeader?.setupPartialValue(partialValue ?: 0.0)
    }

    /**
     * Returns 0.0 when no header exists yet.
     */
    fun recoverSafeValue(): Double = statusHeader?.safeValue ?: 0.0

    /**
     * Same path as redirectToDashboard, including the deep-link arguments.
     */
    fun buildDashboardFragment() {
        redirectToDashboard()
    }

    /** In update, the market keeps its closed pages (the partials, under the in-update header). */
    fun buildMarketInUpdateFragment() {
        // Unlike the redirectTo methods, this leaves currentFragmentId at its previous value.
        redirectToFragment(MarketClosedFragment_.builder().build())
    }

    fun redirectToUnderMaintenance() {
        redirectToMarketMaintenance()
    }

    fun redirectToCreateTeam() {
        redirectoToTeamCreationWelcome()
    }

    /** The round's highlights for the team the page loaded. */
    fun showMineLiaModal(myTeamVO: MyTeamVO) {
        MineLiaActivity_.intent(this)
                .extra("extra_my_team", myTeamVO)
                .startForResult(REQUEST_CODE_POST_ROUND)
                .withAnimation(R.anim.slide_in_top, R.anim.anim_screen_slide_out_bottom)
    }

    /**
     * Lists the four fragment ids for lint checks on annotated Int values; SOURCE retention means
     * it is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [DASHBOARD_FRAGMENT_ID, LINE_UP_FRAGMENT_ID, MY_LEAGUE_FRAGMENT_ID, FRIENDS_TEAM_FRAGMENT_ID])
    annotation class FragmentIdDef

    override fun getAnchorId(): Int = R.id.bottom_navigation_view

    /**
     * Layout inflated for this screen; every bindView id above must exist in it.
     */
    override fun layoutResId(): Int = R.layout.activity_home
}
