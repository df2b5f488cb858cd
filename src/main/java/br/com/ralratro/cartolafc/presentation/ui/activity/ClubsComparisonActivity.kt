/*
 * Shows one match between a house club and a visiting club: a header with the score and totals,
 * one pager tab of athletes per club, and a paired comparison list that is hidden for non-pro
 * users. onCreate reads the match from the intent, attaches and registers the presenter and asks
 * it for the market status. The ClubsComparisonView overrides, such as setupToolbar,
 * insertAllMatchData and requestError, are the entry points through which loaded data and errors
 * are drawn. Data, totals, selected page, error type and origin and tabMode are shared fields.
 * onSaveInstanceState saves them and fillData replays them on restore instead of loading again.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import br.com.ralratro.cartolafc.NavigatorImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.DialogLoader
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.presentation.presenter.ClubsComparisonPresenter
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubComparisonProAdapter
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsComparisonPagerAdapter
import br.com.ralratro.cartolafc.presentation.ui.fragment.ClubPageFragment
import br.com.ralratro.cartolafc.club.comparison.BlockableAppBarLayoutBehavior
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPager
import br.com.ralratro.cartolafc.presentation.ui.views.MatchesView_
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Has two display modes chosen by tabMode. Tab mode shows ViewSwitcher child 0 with a pager page
 * per club. Comparison mode shows child 1 with the paired list.
 */
class ClubsComparisonActivity : BaseActivity(), ClubsComparisonView {

    override fun layoutResId() = R.layout.activity_clubs_comparison

    private val toolbar by bindView<Toolbar>(R.id.activity_clubs_comparison_toolbar)
    private val matchesView by bindView<MatchesView_>(R.id.activity_clubs_comparison_matches_view)
    private val emptyStateView by bindView<CustomEmptyView>(R.id.activity_clubs_comparison_empty_view)
    private val customViewError by bindView<CustomErrorView>(R.id.activity_clubs_comparison_error_view)
    private val textHouseClubTotalScore by bindView<CustomTextColorView>(R.id.activity_clubs_comparison_text_house_club_total_score)
    private val textVisitingClubTotalScore by bindView<CustomTextColorView>(R.id.activity_clubs_comparison_text_visiting_club_total_score)
    private val viewPager by bindView<CustomViewPager>(R.id.activity_clubs_comparison_view_pager)
    private val tabLayout by bindView<TabLayout>(R.id.activity_clubs_comparison_tab_layout)
    private val dividerTop by bindView<View>(R.id.activity_clubs_comparison_divider_top)
    private val dividerBottom by bindView<View>(R.id.activity_clubs_comparison_divider_bottom)
    private val collapsingToolbarLayout by bindView<CollapsingToolbarLayout>(R.id.activity_clubs_comparison_collapsing_toolbar)
    private val appBarLayout by bindView<AppBarLayout>(R.id.activity_clubs_comparison_appbar)
    private val progressBar by bindView<ProgressBar>(R.id.activity_clubs_comparison_progress_bar)
    private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.activity_compare_teams_swipe)
    private val realTimeButton by bindView<CustomButton>(R.id.activity_compare_teams_button_real_time)
    private val compareClubsButton by bindView<CustomButton>(R.id.activity_compare_teams_button_compare_clubs)
    private val becomeProButton by bindView<CustomButton>(R.id.activity_compare_teams_button_become_pro)
    private val blockedStateGroup by bindView<Group>(R.id.activity_compare_teams_blocked_state_group)
    private val recyclerView by bindView<RecyclerView>(R.id.activity_compare_teams_list)
    private val viewSwitcher by bindView<ViewSwitcher>(R.id.activity_compare_teams_view_switch)
    private val nestedScroll by bindView<NestedScrollView>(R.id.activity_compare_teams_nested_scroll)

    /**
     * Created lazily on first access, which is attachView in onCreate.
     */
    private val presenter by lazy { ClubsComparisonPresenter() }
    /**
     * Held as ArrayList rather than List so onSaveInstanceState can put it into the Bundle as a
     * Serializable.
     */
    private var houseAthletesList: ArrayList<AthleteVO> = arrayListOf()
    private var visitingAthletesList: ArrayList<AthleteVO> = arrayListOf()
    /**
     * Entries may be null, and they are handed to the comparison adapter unchanged.
     */
    private var pairAthletesList: List<Pair<AthleteVO, AthleteVO>?> = arrayListOf()
    /**
     * Set from the intent in onCreate and possibly replaced by storeMatchInfo or a restore. Every
     * setup method reads it, so it must be set before any of them runs.
     */
    private lateinit var matchInfoVO: MatchInfoVO
    /**
     * Null means no total is known, and setupClubsPoints then shows the empty-traces placeholder
     * instead of a number.
     */
    private var totalPointsHouse: Double? = null
    private var totalPointsVisiting: Double? = null

    // -1 means no error; origin CLUBS_COMPARISON is the initial load, CLUBS_COMPARISON_REFRESH a
    // swipe refresh
    private var errorType = -1
    /**
     * Passed to the presenter by recoverAthletesByMatch. setupRefreshOrigin switches it to
     * CLUBS_COMPARISON_REFRESH.
     */
    private var errorOrigin = BaseErrorEvent.CLUBS_COMPARISON
    private var currentRound: Int = 0
    /**
     * Replaced by a new adapter with new fragments on every showPages call.
     */
    private lateinit var viewPagerAdapter: ClubsComparisonPagerAdapter
    /**
     * Kept in step by onPageSelected, saved across restarts and reapplied in showPages, so the
     * same club tab stays selected.
     */
    private var currentPage: Int = 0
    /**
     * Reused across loads. setupRecyclerView clears it before adding, so a second load does not
     * duplicate rows.
     */
    private var adapterComparisonClub = ClubComparisonProAdapter()
    /**
     * True shows the per-club tabs, false shows the comparison list. onBackPressed and the compare
     * button flip it.
     */
    private var tabMode = true
    /**
     * Stops the first onResume from registering again, because onCreate has already registered.
     * Only a pause sets it.
     */
    private var unregisteredOnPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is required: the non-null cast fails if it is absent.
        matchInfoVO = intent.getSerializableExtra("EXTRA_MATCH_INFO") as MatchInfoVO
        // Falls back to the market status round when no EXTRA_ROUND is given, and to 0 when
        // neither exists.
        currentRound = intent.getIntExtra(EXTRA_ROUND, elravex.marketStatusVO?.currentRound
                ?: 0)
        // The activity is the single click listener, and onClick tells the buttons apart by view
        // id.
        realTimeButton.setOnClickListener(this)
        compareClubsButton.setOnClickListener(this)
        becomeProButton.setOnClickListener(this)

        presenter.attachView(this)
        // With nested scrolling off, the list moves with the enclosing NestedScrollView instead of
        // scrolling by itself.
        recyclerView.isNestedScrollingEnabled = false
        tracking.sendScreen(getString(
                R.string.analytics_comparison_clubs_details,
                currentRound,
                matchInfoVO.houseClub.abbreviation,
                matchInfoVO.visitingClub.abbreviation
        ))

        // register runs before the first request. onPause and onResume keep it paired with
        // unregister.
        presenter.register()
        presenter.recoverMarketStatus()
    }

    override fun onDestroy() {
        // Detaches the shared adapter from the list before the base teardown runs.
        recyclerView.adapter = null
        super.onDestroy()
    }

    /**
     * In comparison mode, back returns to the tabs instead of leaving. The details screen is sent
     * to analytics again because the visible screen changes back.
     */
    override fun onBackPressed() {
        if (!tabMode) {
            tabMode = true
            // Flips the switcher back to child 0. manageExhibitionMode then also sets
            // displayedChild explicitly and restores the tab layout and compare button.
            viewSwitcher.showPrevious()
            manageExhibitionMode()
            tracking.sendScreen(getString(
                    R.string.analytics_comparison_clubs_details,
                    currentRound,
                    matchInfoVO.houseClub.abbreviation,
                    matchInfoVO.visitingClub.abbreviation
            ))
        } else {
            super.onBackPressed()
            // Called after super so the exit uses the slide-to-the-right animations.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }

    override fun onResume() {
        super.onResume()
        if (unregisteredOnPause) {
            presenter.register()
            unregisteredOnPause = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause and records it, so onResume knows to register again.
        presenter.unregister()
        unregisteredOnPause = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves everything needed to redraw without a new request. fillData later uses errorType
        // to choose what to replay.
        outState.putSerializable(INSTANCE_PAIR_ATHLETE_LIST, pairAthletesList as ArrayList)
        outState.putSerializable(INSTANCE_ATHLETES_HOUSE, houseAthletesList)
        outState.putSerializable(INSTANCE_ATHLETES_VISITING, visitingAthletesList)
        outState.putSerializable(INSTANCE_MATCH_INFO, matchInfoVO)
        // The totals go in as Serializable because putDouble cannot hold null. A null total comes
        // back as null through the Double? casts.
        outState.putSerializable(INSTANCE_POINTS_HOUSE, totalPointsHouse)
        outState.putSerializable(INSTANCE_POINTS_VISITING, totalPointsVisiting)
        outState.putInt(INSTANCE_CURRENT_POSITION, currentPage)
        outState.putInt(INSTANCE_ERROR_TYPE, errorType)
        outState.putInt(INSTANCE_ERROR_ORIGIN, errorOrigin)
        outState.putBoolean(INSTANCE_TAB_MODE, tabMode)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restores the fields and calls fillData, which rebuilds the views from them rather than
     * asking the presenter again, except when a retry is replayed.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        pairAthletesList = savedInstanceState.getSerializable(INSTANCE_PAIR_ATHLETE_LIST) as ArrayList<Pair<AthleteVO, AthleteVO>?>
        visitingAthletesList = savedInstanceState.getSerializable(INSTANCE_ATHLETES_VISITING) as ArrayList<AthleteVO>
        houseAthletesList = savedInstanceState.getSerializable(INSTANCE_ATHLETES_HOUSE) as ArrayList<AthleteVO>
        matchInfoVO = savedInstanceState.getSerializable(INSTANCE_MATCH_INFO) as MatchInfoVO
        totalPointsHouse = savedInstanceState.getSerializable(INSTANCE_POINTS_HOUSE) as Double?
        totalPointsVisiting = savedInstanceState.getSerializable(INSTANCE_POINTS_VISITING) as Double?
        currentPage = savedInstanceState.getInt(INSTANCE_CURRENT_POSITION)
        errorType = savedInstanceState.getInt(INSTANCE_ERROR_TYPE)
        errorOrigin = savedInstanceState.getInt(INSTANCE_ERROR_ORIGIN)
        tabMode = savedInstanceState.getBoolean(INSTANCE_TAB_MODE)
        fillData()
    }

    /**
     * Hands the current lists, match, round and errorOrigin to the presenter, so it can report
     * results or errors under the right origin.
     */
    override fun recoverAthletesByMatch() {
        presenter.recoverAthletesByMatch(houseAthletesList, visitingAthletesList, matchInfoVO,
                currentRound, errorOrigin)
    }

    /**
     * The activity title is built from the full club names, while the visible action bar title
     * uses abbreviations.
     */
    override fun setupToolbar() {
        title = getString(
                R.string.activity_clubs_comparison_title_content_description,
                matchInfoVO.houseClub.name,
                matchInfoVO.visitingClub.name
        )
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(
                R.string.activity_clubs_comparison_title,
                matchInfoVO.houseClub.abbreviation,
                matchInfoVO.visitingClub.abbreviation
        )
        // Disables the collapsing layout's own title so only the toolbar title is drawn.
        collapsingToolbarLayout.isTitleEnabled = false
    }

    override fun setupViewPager() {
        tabLayout.setupWithViewPager(viewPager)
        viewPager.setType(6571)
        // The activity listens to page changes to track currentPage and to gate swipe refresh.
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Builds a fresh adapter each time and reopens the saved page. For example, after a rotation
     * with the visiting tab selected, currentPage is 1 and the pager reopens on the visiting club.
     */
    override fun showPages() {
        val supportFragmentManager = supportFragmentManager
        viewPagerAdapter = ClubsComparisonPagerAdapter(supportFragmentManager, buildSectionBean())
        viewPager.adapter = viewPagerAdapter
        viewPager.currentItem = currentPage
    }

    override fun requestError(errorEvent: BaseErrorEvent) {
        // The origin decides how much of the screen is lost. A failed initial load
        // (CLUBS_COMPARISON) hides all content, locks the app bar and disables swipe refresh. A
        // failed refresh (CLUBS_COMPARISON_REFRESH) keeps the content and only shows a dialog whose
        // action button retries recoverMatches.
        when (errorEvent.origin) {

            BaseErrorEvent.CLUBS_COMPARISON -> {
                // Recorded so that a save and restore before the retry can replay this error
                // through fillData.
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                hideProgress()
                hideEmptyState()
                hideContentData()
                showErrorView()
                // Collapses and blocks the app bar and turns off pull-to-refresh, so nothing but
                // the error view is reachable.
                lockAppBarLayout()
                disableRefresh()
                // The error view reports clicks to this activity. Its retry button,
                // custom_view_error_button_retry, restarts the load in onClick.
                customViewError.click(this)
                        .type(errorType)
                        .build()
            }

            BaseErrorEvent.CLUBS_COMPARISON_REFRESH -> {
                errorType = errorEvent.errorType
                errorOrigin = errorEvent.origin
                // Stops both loading indicators, the retry dialog's and the swipe spinner, before
                // the error dialog opens.
                hideLoadingDialog()
                hideSwipeRefreshLayout()
                showErrorDialog(TAG_CLUBS_COMPARISON_REFRESHING, object : Morpheus.OnClickListener {

                    override fun onClickDialog(dialog: Morpheus, view: View) {
                        // The dialog is hidden on any button. Only the action button starts
                        // another recoverMatches, with its own loading dialog.
                        DialogLoader.hideDialog(dialog, true)
                        if (view.id == R.id.custom_dialog_button_action) {
                            showLoadingDialog()
                            presenter.recoverMatches(matchInfoVO)
                        }
                    }
                })
            }
        }
    }

    /**
     * A swipe reloads only the matches for the current matchInfoVO, not the market status.
     */
    override fun onRefresh() {
        presenter.recoverMatches(matchInfoVO)
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun hideSwipeRefreshLayout() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Always shows the real-time button and dividers and scrolls back to the top, then applies the
     * mode in tabMode. This keeps the switcher child in step even when it is called after a
     * restore.
     */
    override fun manageExhibitionMode() {
        realTimeButton.visibility = View.VISIBLE
        dividerTop.visibility = View.VISIBLE
        dividerBottom.visibility = View.VISIBLE
        nestedScroll.fullScroll(View.FOCUS_UP)
        if (tabMode) {
            viewSwitcher.displayedChild = 0
            tabLayout.visibility = View.VISIBLE
            compareClubsButton.visibility = View.VISIBLE
        } else {
            viewSwitcher.displayedChild = 1
            tabLayout.visibility = View.GONE
            compareClubsButton.visibility = View.GONE

            // Only comparison mode is gated. Non-pro users get the blocked state instead of the
            // list.
            handleBlockedState(!elravex.isPro())
        }
    }

    /**
     * Leaves the header and totals as they are and hides every content view below them. It is used
     * when the initial load fails.
     */
    override fun hideContentData() {
        dividerTop.visibility = View.GONE
        dividerBottom.visibility = View.GONE
        viewPager.visibility = View.GONE
        compareClubsButton.visibility = View.GONE
        realTimeButton.visibility = View.GONE
        tabLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    override fun showEmptyState() {
        emptyStateView.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        emptyStateView.visibility = View.GONE
    }

    override fun showErrorView() {
        customViewError.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        customViewError.visibility = View.GONE
    }

    /**
     * Resets errorType to -1 so a later restore takes the plain redraw path. It then draws in
     * order: real-time button text, header (which unlocks the app bar), totals, pages and list.
     */
    override fun insertAllMatchData(houseAthletesList: List<AthleteVO>,
                                    visitingAthletesList: List<AthleteVO>,
                                    totalPointsHouse: Double?,
                                    totalPointsVisiting: Double?,
                                    pairClub: List<Pair<AthleteVO, AthleteVO>?>) {

        errorType = -1
        // Stored as ArrayList so onSaveInstanceState can put the lists into the Bundle.
        this.houseAthletesList = houseAthletesList as ArrayList
        this.visitingAthletesList = visitingAthletesList as ArrayList
        this.pairAthletesList = pairClub
        this.totalPointsHouse = totalPointsHouse
        this.totalPointsVisiting = totalPointsVisiting
        setupRealTimeButton()
        setupHeader()
        setupClubsPoints(totalPointsHouse, totalPointsVisiting)
        showPages()
        setupRecyclerView()
    }

    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int) {
        // Delegates to the default in ClubsComparisonView. Naming the super type is needed because
        // the activity inherits from more than one supertype.
        super<ClubsComparisonView>.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Tracks the selected tab so showPages and onSaveInstanceState can restore it.
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Swipe refresh is enabled only while the pager is idle, so a horizontal tab swipe cannot
        // start a vertical refresh.
        swipeRefreshLayout.isEnabled = (state == ViewPager.SCROLL_STATE_IDLE)
    }

    /**
     * Later recoverMatches calls and header rebuilds use the stored value.
     */
    override fun storeMatchInfo(matchInfoVO: MatchInfoVO) {
        this.matchInfoVO = matchInfoVO
    }

    override fun showContentData() {
        // Uses the ClubsComparisonView default, named explicitly like onPageScrolled.
        super<ClubsComparisonView>.showContentData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.activity_compare_teams_button_real_time -> {
                val transmissionUrl = matchInfoVO.match.transmissionVO.url
                // Does nothing, not even tracking, when the transmission URL is null or empty.
                // This is why the non-null assertion below holds.
                if (!transmissionUrl.isNullOrEmpty()) {

                    tracking.sendEvent(
                            "jogos da rodada",
                            "clique no confronto",
                            realTimeButton.text.toString()
                    )

                    NavigatorImpl.navigateWebview(this, transmissionUrl!!)
                }
            }

            R.id.activity_compare_teams_button_compare_clubs -> {
                // Switches to comparison mode. The app bar is expanded first so the header is
                // visible, and the switcher moves to child 1 before manageExhibitionMode applies
                // the mode's visibility.
                tabMode = false
                appBarLayout.setExpanded(true)
                viewSwitcher.showNext()
                manageExhibitionMode()
                tracking.sendEvent(
                        "jogos da rodada",
                        "clique no confronto",
                        compareClubsButton.text.toString()
                )
                tracking.sendScreen(getString(
                        R.string.analytics_comparison_clubs_comparison,
                        currentRound,
                        matchInfoVO.houseClub.abbreviation,
                        matchInfoVO.visitingClub.abbreviation
                ))
            }

            R.id.activity_compare_teams_button_become_pro -> {
                // Tracked before the redirect, using the same category scheme as the other
                // buttons.
                tracking.sendEvent(
                        "touchpoint pro",
                        "jogos da rodada",
                        "comparacao de times"
                )

                redirectToBecomePro("1431")
            }

            R.id.custom_view_error_button_retry -> {
                // A retry from the full error view restarts the whole chain from the market
                // status, not just the matches.
                presenter.recoverMarketStatus()
            }

            else -> {
            }
        }
    }

    /**
     * Only the two origins of this screen are handled here; others are left to the base class. The
     * error is recorded first so a restore in the meantime replays the retry through fillData.
     * CLUBS_COMPARISON restarts the whole load from the market status, while
     * CLUBS_COMPARISON_REFRESH only refetches the matches.
     */
    override fun onClickTooManyRequests(errorType: Int, origin: Int) {
        // The base class handles the click first, whatever the origin.
        super.onClickTooManyRequests(errorType, origin)
        if (origin == BaseErrorEvent.CLUBS_COMPARISON || origin == BaseErrorEvent.CLUBS_COMPARISON_REFRESH) {
            this@ClubsComparisonActivity.errorType = errorType
            this@ClubsComparisonActivity.errorOrigin = origin
            when (origin) {
                BaseErrorEvent.CLUBS_COMPARISON -> presenter.recoverMarketStatus()
                BaseErrorEvent.CLUBS_COMPARISON_REFRESH -> presenter.recoverMatches(matchInfoVO)
            }
        }
    }

    /**
     * Called before a refresh so that errors from it are treated as refresh errors, which keep the
     * content and show a dialog.
     */
    override fun setupRefreshOrigin() {
        errorOrigin = BaseErrorEvent.CLUBS_COMPARISON_REFRESH
    }

    override fun lockAppBarLayout() {
        // Needs the app bar's CoordinatorLayout behavior to be a BlockableAppBarLayoutBehavior.
        // The cast fails for any other behavior.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as BlockableAppBarLayoutBehavior).enabled = false
        // Collapses the bar in addition to disabling its behavior.
        appBarLayout.setExpanded(false)
    }

    override fun unlockAppBarLayout() {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as BlockableAppBarLayoutBehavior).enabled = true
        // Reverses lockAppBarLayout. setupHeader calls it, so a successful load after an error
        // makes the app bar usable again.
        appBarLayout.setExpanded(true)
    }

    override fun enableRefresh() {
        swipeRefreshLayout.isEnabled = true
    }

    private fun disableRefresh() {
        swipeRefreshLayout.isEnabled = false
    }

    /**
     * Replaces the list contents with pairAthletesList and attaches a new LinearLayoutManager each
     * time it is called.
     */
    private fun setupRecyclerView() {
        recyclerView.apply {
            adapterComparisonClub.clear()
            adapterComparisonClub.addAll(pairAthletesList)
            layoutManager = LinearLayoutManager(context)
            adapter = adapterComparisonClub
        }

    }

    /**
     * Blocked hides the list and the real-time button, shows the blocked-state group and turns off
     * pull-to-refresh. Unblocked does the reverse.
     */
    private fun handleBlockedState(isBlocked: Boolean) {
        recyclerView.visibility = if (isBlocked) View.GONE else View.VISIBLE
        realTimeButton.visibility = if (isBlocked) View.GONE else View.VISIBLE
        blockedStateGroup.visibility = if (isBlocked) View.VISIBLE else View.GONE

        if (isBlocked) disableRefresh() else enableRefresh()
    }

    private fun setupRealTimeButton() {
        val message = matchInfoVO.match.transmissionVO.message
        // A blank or null message keeps the button's existing text.
        if (!message.isNullOrBlank()) realTimeButton.text = message
    }

    /**
     * Each total is drawn on its own. For example, a house total of 52.3 and a null visiting total
     * show the house value through the double_value format and the empty-traces placeholder for
     * the visiting club.
     */
    private fun setupClubsPoints(totalPointsHouse: Double?,
                                 totalPointsVisiting: Double?) {
        if (totalPointsHouse != null) {
            textHouseClubTotalScore.setValue(totalPointsHouse.toDouble(), getString(R.string.double_value))
        } else {
            textHouseClubTotalScore.setDefaultValue(R.string.empty_traces)
        }

        if (totalPointsVisiting != null) {
            textVisitingClubTotalScore.setValue(totalPointsVisiting.toDouble(), getString(R.string.double_value))
        } else {
            textVisitingClubTotalScore.setDefaultValue(R.string.empty_traces)
        }
    }

    private fun setupHeader() {
        val houseClub = matchInfoVO.houseClub
        val visitingClub = matchInfoVO.visitingClub
        val match = matchInfoVO.match

        // Fills the match header from matchInfoVO through the builder. build applies the chained
        // values.
        matchesView
                .matchDate(
                        match.dateFormat,
                        match.localMatch,
                        match.hourFormat)
                .valid(match.isValid)
                .link(match.transmissionVO)
                .houseAbbreviation(houseClub.abbreviation)
                .visitingAbbreviation(visitingClub.abbreviation)
                .housePosition(match.houseClubPosition)
                .visitingPosition(match.visitingClubPosition)
                .houseScore(match.houseScore)
                .visitingScore(match.visitingScore)
                .houseShieldImage(houseClub.shieldsVO.size60)
                .visitingShieldImage(visitingClub.shieldsVO.size60)
                .type(3333)
                .build()

        // The header is only drawn once data exists, so this is where an app bar locked by an
        // error is released.
        unlockAppBarLayout()
    }

    /**
     * House comes first, so page 0 is the house club and page 1 the visiting club. Club names are
     * uppercased for the tab titles.
     */
    private fun buildSectionBean(): List<SectionBeanVO> {
        val houseClubName = matchInfoVO.houseClub.name.uppercase()
        val houseClubFragment = ClubPageFragment.newInstance(houseAthletesList)

        val visitingClubName = matchInfoVO.visitingClub.name.uppercase()
        val visitingClubFragment = ClubPageFragment.newInstance(visitingAthletesList)

        return listOf(
                SectionBeanVO(houseClubName, houseClubFragment),
                SectionBeanVO(visitingClubName, visitingClubFragment)
        )
    }

    private fun setupRestoredState() {
        // Both lists must be non-empty to redraw. For example, 11 house athletes and 0 visiting
        // athletes show the empty state instead.
        if (houseAthletesList.isNotEmpty() && visitingAthletesList.isNotEmpty()) {
            hideProgress()
            setupHeader()
            setupClubsPoints(totalPointsHouse, totalPointsVisiting)
            showPages()
            setupRecyclerView()
            // Applies the restored tabMode, so a rotation in comparison mode stays in comparison
            // mode.
            manageExhibitionMode()
        } else {
            hideProgress()
            showEmptyState()
        }
    }

    /**
     * Chooses how to rebuild after a restore from errorType. -1 redraws the saved data.
     * TOO_MANY_REQUEST replays the retry, which requests again. Any other error is shown again. A
     * refresh error also redraws the content first, because that error keeps the content on
     * screen. An initial-load error only brings back the error view.
     */
    private fun fillData() {
        when (errorType) {
            -1 -> setupRestoredState()
            BaseErrorEvent.TOO_MANY_REQUEST -> onClickTooManyRequests(errorType, errorOrigin)
            else -> {
                if (errorOrigin == BaseErrorEvent.CLUBS_COMPARISON_REFRESH) setupRestoredState()
                requestError(BaseErrorEvent(errorType, errorOrigin))
            }
        }
    }

    companion object {
        const val EXTRA_CLUB_ATHLETES_LIST = "EXTRA_CLUB_ATHLETES_LIST"
        /**
         * Read in onCreate as the round number for analytics and the presenter.
         */
        const val EXTRA_ROUND = "EXTRA_ROUND"
        /**
         * Bundle keys used in both onSaveInstanceState and onRestoreInstanceState. A key must
         * match in both places.
         */
        private const val INSTANCE_PAIR_ATHLETE_LIST = "INSTANCE_PAIR_ATHLETE_LIST"
        private const val INSTANCE_ATHLETES_HOUSE = "INSTANCE_ATHLETES_HOUSE"
        private const val INSTANCE_ATHLETES_VISITING = "INSTANCE_ATHLETES_VISITING"
        private const val INSTANCE_MATCH_INFO = "INSTANCE_MATCH_INFO"
        private const val INSTANCE_CURRENT_POSITION = "INSTANCE_CURRENT_POSITION"
        private const val INSTANCE_POINTS_HOUSE = "INSTANCE_POINTS_HOUSE"
        private const val INSTANCE_POINTS_VISITING = "INSTANCE_POINTS_VISITING"
        private const val INSTANCE_ERROR_TYPE = "INSTANCE_ERROR_TYPE"
        private const val INSTANCE_ERROR_ORIGIN = "INSTANCE_ERROR_ORIGIN"
        private const val INSTANCE_TAB_MODE = "INSTANCE_TAB_MODE"
        private const val TAG_CLUBS_COMPARISON_REFRESHING = 20035
    }
}
