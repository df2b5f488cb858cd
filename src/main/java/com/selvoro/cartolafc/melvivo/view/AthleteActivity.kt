/*
 * Renders an athlete's detail screen by binding presenters, observers and lazily resolved views.
 * Almost every view, presenter and observer is a lazy holder, so views are looked up and
 * presenters built only on first `.value`, after the layout is set in onCreate. onCreate registers
 * each observer on its presenter's observable with the activity as lifecycle owner, adds the two
 * tabs, and only then calls controller fetchItems, which is built from those same presenters. The
 * athlete id lives in the intent extra "EXTRA_ATHLETE_ID", falls back to INITIAL_ID, and is
 * carried through saved instance state.
 */
package com.selvoro.cartolafc.melvivo.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import auth.activity.ObdeRixResumeActivity
import chartstate.ChartSeries
import chartstate.ChartUiState
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.melvivo.controller.AthleteController
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueComposeView
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueFreeKnowMoreDialogComposeView
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueProKnowMoreDialogComposeView
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsScoreViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.barchart.BarChartLayout
import com.selvoro.cartolafc.barchart.BarChartStyle
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteFreeLimitDialogComposeView
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteProLimitDialogComposeView
import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import app.error2.ErrorPresenter
import java.lang.ref.WeakReference
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import routing.ActionRouter

class AthleteActivity: ObdeRixResumeActivity() {

    @JvmField var footerView: View? = null
    @JvmField var footerTitle: TextView? = null
    @JvmField var footerValue: TextView? = null
    @JvmField var matchesRecyclerView: RecyclerView? = null
    @JvmField var secondaryButton: Button? = null
    @JvmField var sectionView: View? = null
    @JvmField var titleText: TextView? = null
    @JvmField var subtitleText: TextView? = null
    @JvmField var scoutsRecyclerView: RecyclerView? = null
    @JvmField var actionButton: Button? = null

    /**
     * Assigned in onCreateOptionsMenu, which runs after onCreate, so any reader before the menu
     * exists gets null.
     */
    var optionsMenu: Menu? = null

    /**
     * findViewById returns a usable result only after setContentView, and the lazy caches whatever
     * it first gets; reading any of these view holders before setContentView would fix null for
     * the activity's lifetime.
     */
    @JvmField val coordinator = lazy { findViewById<CoordinatorLayout>(R.id.coordinator) }

    //region AthleteCard
    @JvmField val athleteCardSection = lazy { findViewById<View>(R.id.athlete_card_section) }
    @JvmField val athletePhoto = lazy { findViewById<ImageView>(R.id.athlete_photo) }
    @JvmField val athleteClubCrest = lazy { findViewById<ImageView>(R.id.athlete_club_crest) }
    @JvmField val status = lazy { findViewById<ImageView>(R.id.status) }
    @JvmField val athleteName = lazy { findViewById<TextView>(R.id.athlete_name) }
    @JvmField val athleteDescription = lazy { findViewById<TextView>(R.id.athlete_description) }
    @JvmField val priceGroup = lazy { findViewById<View>(R.id.price_group) }
    @JvmField val priceValue = lazy { findViewById<TextView>(R.id.price_value) }
    @JvmField val variance = lazy { findViewById<TextView>(R.id.variance) }
    @JvmField val varianceIcon = lazy { findViewById<ImageView>(R.id.variance_icon) }
    @JvmField val lastScoreSection = lazy { findViewById<View>(R.id.last_score_section) }
    @JvmField val averageValue = lazy { findViewById<TextView>(R.id.average_value) }
    @JvmField val lastScoreValue = lazy { findViewById<TextView>(R.id.last_score_value) }
    //endregion

    //region Section of values without scouts
    @JvmField val scoreValue = lazy { findViewById<TextView>(R.id.score) }
    @JvmField val scoreLabel = lazy { findViewById<TextView>(R.id.score_label) }
    @JvmField val valorizationLabel = lazy { findViewById<TextView>(R.id.valorization_label) }
    @JvmField val valorizationCartoletas = lazy { findViewById<TextView>(R.id.valorization_cartoletas) }
    @JvmField val valorizationPrice = lazy { findViewById<TextView>(R.id.valorization_price) }
    @JvmField val valorizationImage = lazy { findViewById<ImageView>(R.id.valorization_image) }
    @JvmField val valorizationContainerValues = lazy { findViewById<LinearLayout>(R.id.valorization_container_values) }
    @JvmField val valorizationValueLocker = lazy { findViewById<ImageView>(R.id.valorization_value_locker) }
    @JvmField val averageContainer = lazy { findViewById<LinearLayout>(R.id.average_container) }
    @JvmField val lastScoreContainer = lazy { findViewById<LinearLayout>(R.id.last_score_container) }
    @JvmField val valuationContainer = lazy { findViewById<LinearLayout>(R.id.valuation_container) }
    //endregion

    //region Minimum to value section
    @JvmField val minimumToValueContainer = lazy { findViewById<View>(R.id.minimum_to_value_container) }
    @JvmField val minimumToValueValueContainer = lazy { findViewById<View>(R.id.minimum_to_value_value_container) }
    @JvmField val minimumToValueValue = lazy { findViewById<TextView>(R.id.minimum_to_value_value) }
    @JvmField val minimumToValueLocker = lazy { findViewById<ImageView>(R.id.minimum_to_value_locker) }
    @JvmField val minimumToValueTouchPointLabel = lazy { findViewById<TextView>(R.id.minimum_to_value_touchpoint_label) }
    @JvmField val minimumToValueHelpButton = lazy { findViewById<ImageView>(R.id.minimum_to_value_help_button) }
    //endregion

    //region Match section
    @JvmField val matchTitle = lazy { findViewById<TextView>(R.id.match_title) }
    @JvmField val matchLayout = lazy { findViewById<MatchLayout>(R.id.match_layout) }
    //endregion

    //region Advertisement
    @JvmField val advertisementLayout = lazy { findViewById<AdvertisementLayout>(R.id.advertisement_layout) }
    //endregion

    //region Points to value section
    @JvmField val pointsToValueLayout = lazy { findViewById<PointsToValueComposeView>(R.id.pointsToValueLayout) }
    //endregion

    //region Chart section
    @JvmField val scoreSectionTitle = lazy { findViewById<View>(R.id.score_section_title) }
    @JvmField val tabLayout = lazy { findViewById<TabLayout>(R.id.tab_layout) }
    @JvmField val viewSwitcher = lazy { findViewById<ViewSwitcher>(R.id.view_switcher) }
    @JvmField val chartContainer = lazy { findViewById<LinearLayout>(R.id.chart_container) }
    @JvmField val chartChipGroup = lazy { findViewById<ChipGroup>(R.id.chart_chip_group) }
    @JvmField val chartDivider = lazy { findViewById<View>(R.id.chart_divider) }
    @JvmField val sessionMinutes = lazy { findViewById<ConstraintLayout>(R.id.sessionMinutes) }
    @JvmField val sessionMinutesFieldAverage = lazy { findViewById<TextView>(R.id.sessionMinutesFieldAverage) }
    @JvmField val minutesFieldAverageTimer = lazy { findViewById<ConstraintLayout>(R.id.minutesFieldAverageTimer) }
    /**
     * Searched inside minutesFieldAverageTimer, not the activity root, because both timer layouts
     * use the same child ids; a root lookup would return whichever matching child comes first.
     */
    @JvmField val minutesFieldAverageTimerProgress = lazy { minutesFieldAverageTimer.value.findViewById<ProgressBar>(R.id.minutesFieldTimerProgress) }
    @JvmField val minutesFieldAverageTimerMinutes = lazy { minutesFieldAverageTimer.value.findViewById<TextView>(R.id.minutesFieldTimerMinutes) }
    @JvmField val minutesFieldAverageTimerAdditionalTime = lazy { minutesFieldAverageTimer.value.findViewById<TextView>(R.id.minutesFieldTimerAdditionalTime) }
    @JvmField val minutesFieldAverageTimerProLocker = lazy { findViewById<ImageView>(R.id.minutesFieldAverageTimerProLocker) }
    @JvmField val minutesFieldLastMatchTimer = lazy { findViewById<ConstraintLayout>(R.id.minutesFieldLastMatchTimer) }
    /**
     * Scoped to minutesFieldLastMatchTimer for the same reason, so these three refer to the
     * last-match copy of the shared timer children.
     */
    @JvmField val minutesFieldLastMatchTimerProgress = lazy { minutesFieldLastMatchTimer.value.findViewById<ProgressBar>(R.id.minutesFieldTimerProgress) }
    @JvmField val minutesFieldLastMatchTimerMinutes = lazy { minutesFieldLastMatchTimer.value.findViewById<TextView>(R.id.minutesFieldTimerMinutes) }
    @JvmField val minutesFieldLastMatchTimerAdditionalTime = lazy { minutesFieldLastMatchTimer.value.findViewById<TextView>(R.id.minutesFieldTimerAdditionalTime) }
    @JvmField val minutesFieldLastMatchTimerProLocker = lazy { findViewById<ImageView>(R.id.minutesFieldLastMatchTimerProLocker) }
    //endregion

    //region Scouts in the season
    @JvmField val seasonScoutsSection = lazy { findViewById<View>(R.id.seasonScoutsSection) }
    @JvmField val seasonScoutsDescription = lazy { findViewById<TextView>(R.id.seasonScoutsDescription) }
    @JvmField val seasonScoutsRecyclerView = lazy { findViewById<RecyclerView>(R.id.seasonScoutsRecyclerView) }
    @JvmField val seasonScoutsTotal = lazy { findViewById<TextView>(R.id.seasonScoutsTotal) }
    @JvmField val seasonScoutsChipGroup = lazy { findViewById<ChipGroup>(R.id.seasonScoutsChipGroup) }
    @JvmField val seasonScoutsAverageHeader = lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsAverageHeader) }
    @JvmField val seasonScoutsScoreHeader = lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsScoreHeader) }
    @JvmField val seasonScoutsTotalContainer = lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsTotalContainer) }
    @JvmField val seasonScoutsTouchPointContainer = lazy { findViewById<LinearLayoutCompat>(R.id.seasonScoutsTouchPointContainer) }
    //endregion

    //region Average
    @JvmField val averageSectionContainer = lazy { findViewById<View>(R.id.averageSectionContainer) }
    @JvmField val averageSectionTitle = lazy { findViewById<View>(R.id.averageSectionTitle) }
    @JvmField val averageSectionGeneralValue = lazy { findViewById<TextView>(R.id.averageSectionGeneralValue) }
    @JvmField val averageSectionHomeValue = lazy { findViewById<TextView>(R.id.averageSectionHomeValue) }
    @JvmField val averageSectionHomeLocker = lazy { findViewById<ImageView>(R.id.averageSectionHomeLocker) }
    @JvmField val averageSectionGuestValue = lazy { findViewById<TextView>(R.id.averageSectionGuestValue) }
    @JvmField val averageSectionGuestLocker = lazy { findViewById<ImageView>(R.id.averageSectionGuestLocker) }
    @JvmField val averageSectionClickDescription = lazy { findViewById<TextView>(R.id.averageSectionClickDescription) }
    //endregion

    //region Scout by match
    @JvmField val scoutByMatchSection = lazy { findViewById<View>(R.id.scoutByMatchSection) }
    @JvmField val scoutByMatchChipGroup = lazy { findViewById<ChipGroup>(R.id.scoutByMatchChipGroup) }
    @JvmField val scoutByMatchTotal = lazy { findViewById<ConstraintLayout>(R.id.scoutByMatchTotal) }
    @JvmField val scoutByMatchTotalValue = lazy { findViewById<TextView>(R.id.scoutByMatchTotalValue) }
    @JvmField val scoutByMatchRecyclerView = lazy { findViewById<RecyclerView>(R.id.scoutByMatchRecyclerView) }
    //endregion

    //region Master CAT link
    @JvmField val masterCatLink = lazy { findViewById<Button>(R.id.masterCatLink) }
    //endregion

    @JvmField val loading = lazy { findViewById<ContentLoadingProgressBar>(R.id.loading) }
    @JvmField val tooltip = lazy { findViewById<ElravexToolTip>(R.id.tooltip) }
    @JvmField val favoriteFreeLimitDialogComposeView = lazy { findViewById<FavoriteFreeLimitDialogComposeView>(R.id.favoriteFreeLimitDialogComposeView) }
    @JvmField val favoriteProLimitDialogComposeView = lazy { findViewById<FavoriteProLimitDialogComposeView>(R.id.favoriteProLimitDialogComposeView) }
    @JvmField val pointsToValueFreeKnowMoreDialogComposeView = lazy { findViewById<PointsToValueFreeKnowMoreDialogComposeView>(R.id.pointsToValueFreeKnowMoreDialogComposeView) }
    @JvmField val pointsToValueProKnowMoreDialogComposeView = lazy { findViewById<PointsToValueProKnowMoreDialogComposeView>(R.id.pointsToValueProKnowMoreDialogComposeView) }
    val navigationRouter: AppNavigator by inject()
    /**
     * Reading navigationRouter here forces the Koin injection while the activity is being
     * constructed, not on first use; both names then refer to the same object.
     */
    val events: ActionRouter = navigationRouter

    /**
     * Each factory is passed to lazy as its zero-argument initializer, so the presenter is built
     * on first `.value` and reused for the rest of the activity's life.
     */
    @JvmField val toolbarPresenter = lazy(ToolbarPresenterFactory)
    @JvmField val athleteCardPresenter = lazy(AthleteActivityAthleteCardPresenterFactory)
    @JvmField val matchSectionPresenter = lazy(AthleteActivityMatchSectionPresenterFactory)
    @JvmField val advertisementPresenter = lazy(AthleteActivityAdvertisementPresenterFactory)
    @JvmField val currentRoundScoutSectionPresenter = lazy(AthleteActivityCurrentRoundScoutSectionPresenterFactory)
    @JvmField val chartSectionPresenter = lazy(AthleteActivityChartSectionPresenterFactory)
    /**
     * This holder, clubLineupPresenter and scoutByMatchPresenter all return the single
     * currentRoundScoutSectionPresenter instance. One object therefore backs four sections, each
     * watched through a different state stream in onCreate; giving one of them its own factory
     * would split it from the state the controller feeds.
     */
    @JvmField val seasonScoutPresenter = lazy { currentRoundScoutSectionPresenter.value }
    @JvmField val clubLineupPresenter = lazy { currentRoundScoutSectionPresenter.value }
    @JvmField val averagePresenter = lazy(AthleteActivityAveragePresenterFactory)
    @JvmField val scoutByMatchPresenter = lazy { currentRoundScoutSectionPresenter.value }
    @JvmField val masterCatLinkPresenter = lazy(AthleteActivityMasterCatLinkPresenterFactory)
    @JvmField val analyticsController = lazy(AthleteActivityAnalyticsControllerFactory)
    @JvmField val minutesPresenter = lazy(AthleteActivityMinutesPresenterFactory)
    @JvmField val pointsToValuePresenter = lazy(PointsToValuePresenterFactory)

    /**
     * Builds the error view against error_stub inside the coordinator, so it needs the layout set
     * first. The one built view then fills all three roles of ErrorPresenter: main view, snackbar
     * view and navigation view.
     */
    @JvmField val errorPresenter = lazy {
        DefaultErrorView.Builder()
            .apply {
                activity = this@AthleteActivity
                stub = findViewById(R.id.error_stub)
                container = findViewById(R.id.coordinator)
                label = ErrorScreenLabel.ATHLETE
                // Reading errorClickListener here forces that lazy, passing this activity to its
                // listener.
                listener = errorClickListener.value
            }
            .build()
            .run {
                ErrorPresenter.Builder()
                    .apply {
                        view = this@run
                        errorSnackBarView = this@run
                        navigationView = this@run
                    }
                    .build()
            }
    }

    @JvmField val loadingPresenter = lazy(AthleteActivityLoadingPresenterFactory)

    /**
     * The controller receives every section presenter, so its first `.value` also forces any
     * presenter not yet built. The athlete id is read from the intent at that moment; with no
     * extra it is INITIAL_ID (0).
     */
    @JvmField val controller = lazy {
        AthleteController.Builder()
            .apply {
                athleteId = intent.getIntExtra("EXTRA_ATHLETE_ID", INITIAL_ID)
                activity = this@AthleteActivity
                errorPresenter = this@AthleteActivity.errorPresenter.value
                loadingPresenter = this@AthleteActivity.loadingPresenter.value
                currentRoundScoutsSectionPresenter = currentRoundScoutSectionPresenter.value
                seasonScoutSectionPresenter = seasonScoutPresenter.value
                advertisementPresenter = this@AthleteActivity.advertisementPresenter.value
                toolbarPresenter = this@AthleteActivity.toolbarPresenter.value
                athleteCardSectionPresenter = athleteCardPresenter.value
                athleteMatchSectionPresenter = matchSectionPresenter.value
                athleteHistorySectionPresenter = chartSectionPresenter.value
                scoutByMatchPresenter = this@AthleteActivity.scoutByMatchPresenter.value
                masterCatLinkPresenter = this@AthleteActivity.masterCatLinkPresenter.value
                val instance = Auth.AuthHolder.instance
                // Stores this activity on the shared holder through a WeakReference, so the holder
                // does not keep a destroyed activity alive; it is overwritten on each controller
                // build.
                Auth.AuthHolder.gidc.activity = WeakReference(this@AthleteActivity)
                provider = instance
                averagePresenter = this@AthleteActivity.averagePresenter.value
                minutesPresenter = this@AthleteActivity.minutesPresenter.value
                pointsToValuePresenter = this@AthleteActivity.pointsToValuePresenter.value
            }
            .build()
    }

    /**
     * The lambda reads favoritePresenter, which is initialized further down, so this holder must
     * not be read while the object is still being constructed.
     */
    @JvmField val favoriteController = lazy {
        FavoriteController.Builder()
            .apply {
                val instance = Auth.AuthHolder.instance
                // Same weak activity assignment as in the controller builder; whichever controller
                // is built last leaves its reference in place.
                Auth.AuthHolder.gidc.activity = WeakReference(this@AthleteActivity)
                auth = instance
                errorPresenter = this@AthleteActivity.errorPresenter.value
                favoritePresenter = this@AthleteActivity.favoritePresenter.value
            }
            .build()
    }
    @JvmField val favoritePresenter = lazy(AthleteActivityFavoritePresenterFactory)
    @JvmField val favoriteAnalyticsController = lazy(AthleteActivityFavoriteAnalyticsControllerFactory)
    @JvmField val touchpointNavigator = lazy(TouchpointNavigatorFactory)
    @JvmField val touchpointAnalyticsController = lazy(TouchpointAnalyticsControllerFactory)
    @JvmField val seasonScoutAdapter = lazy(SeasonScoutAdapterFactory)

    //region Listeners
    @JvmField val tabLayoutListener = lazy { TabSelectionListener(this) }
    //endregion

    //region Observers
    @JvmField val toolbarObserver = lazy { ActionBarTitleObserver(this) }
    @JvmField val favoriteMenuItemObserver = lazy { ActivityFavoriteObserver(this) }
    @JvmField val athleteCardObserver = lazy { AthleteCardObserver(this) }
    @JvmField val matchObserver = lazy { MatchObserver(this) }
    @JvmField val advertisementObserver = lazy { AdvertisementObserver(this) }
    @JvmField val currentRoundScoutsObserver = lazy { SecondarySectionObserver(this) }
    @JvmField val clubLineupObserver = lazy { PrimarySectionObserver(this) }
    @JvmField val chartSectionObserver = lazy { TabsObserver(this) }
    @JvmField val seasonScoutsObservable = lazy { SeasonScoutObserver(this) }
    @JvmField val loadingObserver = lazy { LoadingObserver(this) }
    @JvmField val minutesObserver = lazy { AthleteStatsObserver(this) }
    @JvmField val favoriteObserver = lazy { ErrorMessageObserver(this) }
    @JvmField val pointsToValueObserver = lazy { PointsToValueObserver(this) }
    @JvmField val averageSectionObserver = lazy { ActionBarObserver(this) }
    /**
     * Built eagerly during construction with this activity and 0, unlike the lazy holders around
     * it.
     */
    @JvmField val sectionClickListener: AthleteClickHandler = AthleteClickHandler(this, 0)
    @JvmField val scoutByMatchObserver = lazy { FilterObserver(this) }
    /**
     * Also built eagerly, at construction time.
     */
    @JvmField val matchClickListener = ScoutByMatchFilterListener(this)
    @JvmField val pointsToValueClickListener = lazy { PointsToValueViewListener(this) }
    @JvmField val scoutByMatchClickListener = lazy { ScoutByMatchExpandListener(this) }
    @JvmField val masterCatLinkObserver = lazy { ActionButtonObserver(this) }
    @JvmField val errorClickListener = lazy { RetryClickListener(this) }
    //endregion

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every view lookup below, since the lazy view holders cache their first
        // result.
        setContentView(R.layout.activity_athlete)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Left blank so the title comes only from toolbarObserver once the toolbar presenter
            // publishes it.
            title = ""
        }

        // Every observe call passes this activity as lifecycle owner, so updates are delivered
        // only while the activity is active and the registrations end with its lifecycle. The
        // toolbar presenter feeds two observers, one through observable and one through
        // observable2.
        toolbarPresenter.value.observable.observe(this, toolbarObserver.value)

        toolbarPresenter.value.observable2.observe(this, favoriteMenuItemObserver.value)
        athleteCardPresenter.value.observable.observe(this, athleteCardObserver.value)
        matchSectionPresenter.value.observable.observe(this, matchObserver.value)
        advertisementPresenter.value.observable.observe(this, advertisementObserver.value)
        currentRoundScoutSectionPresenter.value.roundScoutState.observe(this, currentRoundScoutsObserver.value)
        clubLineupPresenter.value.coachScoreState.observe(this, clubLineupObserver.value)
        chartSectionPresenter.value.observable.observe(this, chartSectionObserver.value)
        seasonScoutPresenter.value.seasonScoutState.observe(this, seasonScoutsObservable.value)
        averagePresenter.value.observable.observe(this, averageSectionObserver.value)
        scoutByMatchPresenter.value.teamSummaryState.observe(this, scoutByMatchObserver.value)
        masterCatLinkPresenter.value.observable.observe(this, masterCatLinkObserver.value)
        loadingPresenter.value.observable.observe(this, loadingObserver.value)
        minutesPresenter.value.statsLiveData.observe(this, minutesObserver.value)
        favoritePresenter.value.observable.observe(this, favoriteObserver.value)
        pointsToValuePresenter.value.observable.observe(this, pointsToValueObserver.value)

        // Tab ids 0 and 1 give the selection listener a stable way to tell Resumo from Detalhes,
        // whatever the tab text.
        tabLayout.value?.apply {
            addTab(newTab()
                .setText("Resumo")
                .setId(0)
            )
            addTab(newTab()
                .setText("Detalhes")
                .setId(1)
            )
            addOnTabSelectedListener(tabLayoutListener.value)
        }

        // Called last, after all observers are attached and the tabs exist, so the first state the
        // presenters publish has views to render into.
        controller.value.fetchItems()
    }

    /**
     * The inflated menu is kept in optionsMenu so other code can change its items later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_athlete, menu)
        optionsMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is handled as a back press and reported as consumed; every other
        // item goes to the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 for a missing key, which equals INITIAL_ID, so a bundle without the id
        // gives the same result as an intent without the extra.
        val id = savedInstanceState.getInt("EXTRA_ATHLETE_ID")
        // Written back into the intent so that later reads of the extra, and the next save, use
        // the restored id.
        intent.putExtra("EXTRA_ATHLETE_ID", id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is read from the intent instead of a field, so whatever id the screen was opened
        // or restored with is what gets saved.
        val id = intent.getIntExtra("EXTRA_ATHLETE_ID", INITIAL_ID)
        outState.putInt("EXTRA_ATHLETE_ID", id)
        super.onSaveInstanceState(outState)
    }

    /**
     * chartType is a view id. R.id.last_five draws chartViewModel.lastFive and R.id.last_games
     * draws lastGames, both with the same selectedRound; any other id leaves the chart unchanged.
     */
    fun onChartTypeSelected(chartType: Int, chartViewModel: ChartUiState) {
        when (chartType) {
            R.id.last_five -> addBarChart(chartViewModel.lastFive, chartViewModel.selectedRound)
            R.id.last_games -> addBarChart(chartViewModel.lastGames, chartViewModel.selectedRound)
        }
    }

    // Replaces the last child of the chart container with a new bar chart
    fun addBarChart(values: ChartSeries, selectedRound: Int) {
        // With a null container nothing happens. Otherwise it needs at least one child, because
        // childCount - 1 is -1 for an empty container and removeViewAt would fail.
        chartContainer.value?.also {
            it.isVisible = true
            it.removeViewAt(it.childCount - 1)
            // A new BarChartLayout with a fresh default BarChartStyle is built on each call, so
            // nothing from the previous chart carries over except what values and selectedRound
            // supply.
            it.addView(BarChartLayout(this).apply {
                points = values.points
                xLabel = values.xLabel
                yLabel = values.yLabel
                emptyMessage = values.emptyMessage
                style = BarChartStyle()
                this.selectedRound = selectedRound
            })
        }
    }

    fun updateSeasonScouts(scoresViewModel: SeasonScoutsScoreViewModel) {
        // Hands the scout list to the adapter and then switches the section into its score layout.
        // The total and score header are shown, while the average header and touch-point container
        // are hidden, so this view state replaces any earlier one.
        seasonScoutAdapter.value.submitList(scoresViewModel.scouts)
        seasonScoutsTotal.value?.text = scoresViewModel.total
        seasonScoutsTotalContainer.value?.isVisible = true
        seasonScoutsAverageHeader.value?.isGone = true
        seasonScoutsScoreHeader.value?.isVisible = true
        seasonScoutsTouchPointContainer.value?.isGone = true
    }

    companion object {

        /**
         * Fallback athlete id used wherever the intent carries no "EXTRA_ATHLETE_ID".
         */
        const val INITIAL_ID = 0
    }
}
