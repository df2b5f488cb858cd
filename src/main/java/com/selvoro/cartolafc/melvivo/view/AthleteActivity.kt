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
import advertising.AdvertisementPresenter
import analytics.AthleteAnalyticsController
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import auth.activity.ObdeRixResumeActivity
import chart.ChartSeries
import chart.ChartUiState
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.melvivo.controller.AthleteCardSectionPresenter
import com.selvoro.cartolafc.melvivo.controller.AthleteController
import com.selvoro.cartolafc.melvivo.controller.AthleteHistorySectionPresenter
import com.selvoro.cartolafc.melvivo.controller.AthleteMatchSectionPresenter
import com.selvoro.cartolafc.melvivo.controller.AveragePresenter
import com.selvoro.cartolafc.melvivo.controller.MasterCatLinkPresenter
import com.selvoro.cartolafc.melvivo.controller.PointsToValuePresenter
import com.selvoro.cartolafc.melvivo.controller.ToolbarPresenter
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueComposeView
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueFreeKnowMoreDialogComposeView
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueProKnowMoreDialogComposeView
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutAdapter
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsScoreViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.barchart.BarChartLayout
import com.selvoro.cartolafc.barchart.BarChartStyle
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.favorite.addandremove.controller.FavoritePresenter
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteFreeLimitDialogComposeView
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteProLimitDialogComposeView
import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import app.error2.ErrorPresenter
import java.lang.ref.WeakReference
import loading.LoadingPresenter
import app.melvivo.stats.AthleteMinutesPresenter
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import routing.ActionRouter
import scouts.ScoutPresenter

/**
 * Every view below is a lazy findViewById, so none may be read before setContentView in onCreate.
 * After the first read the result is cached for the life of the activity. A missing id yields
 * null, which is why call sites use ?.
 */
class AthleteActivity: ObdeRixResumeActivity() {

    lateinit var primarySection: View
    lateinit var primarySectionTitle: TextView
    lateinit var primarySectionDescription: TextView
    lateinit var primarySectionRecyclerView: RecyclerView
    lateinit var primarySectionButton: Button
    lateinit var secondarySection: View
    lateinit var secondarySectionTitle: TextView
    lateinit var secondarySectionDescription: TextView
    lateinit var secondarySectionRecyclerView: RecyclerView
    lateinit var secondarySectionButton: Button

    private var optionsMenu: Menu? = null

    private val coordinator by lazy { findViewById<CoordinatorLayout>(R.id.coordinator) }

    //region AthleteCard
    private val athleteCardSection by lazy { findViewById<View>(R.id.athlete_card_section) }
    private val athletePhoto by lazy { findViewById<ImageView>(R.id.athlete_photo) }
    private val athleteClubCrest by lazy { findViewById<ImageView>(R.id.athlete_club_crest) }
    private val status by lazy { findViewById<ImageView>(R.id.status) }
    private val athleteName by lazy { findViewById<TextView>(R.id.athlete_name) }
    private val athleteDescription by lazy { findViewById<TextView>(R.id.athlete_description) }
    private val priceGroup by lazy { findViewById<View>(R.id.price_group) }
    private val priceValue by lazy { findViewById<TextView>(R.id.price_value) }
    private val variance by lazy { findViewById<TextView>(R.id.variance) }
    private val varianceIcon by lazy { findViewById<ImageView>(R.id.variance_icon) }
    private val lastScoreSection by lazy { findViewById<View>(R.id.last_score_section) }
    private val averageValue by lazy { findViewById<TextView>(R.id.average_value) }
    private val lastScoreValue by lazy { findViewById<TextView>(R.id.last_score_value) }
    //endregion

    //region Section of values without scouts
    private val score by lazy { findViewById<TextView>(R.id.score) }
    private val scoreLabel by lazy { findViewById<TextView>(R.id.score_label) }
    private val valorizationLabel by lazy { findViewById<TextView>(R.id.valorization_label) }
    private val valorizationCartoletas by lazy { findViewById<TextView>(R.id.valorization_cartoletas) }
    private val valorizationPrice by lazy { findViewById<TextView>(R.id.valorization_price) }
    private val valorizationImage by lazy { findViewById<ImageView>(R.id.valorization_image) }
    private val valorizationContainerValues by lazy { findViewById<LinearLayout>(R.id.valorization_container_values) }
    private val valorizationValueLocker by lazy { findViewById<ImageView>(R.id.valorization_value_locker) }
    private val avegereContainer by lazy { findViewById<LinearLayout>(R.id.average_container) }
    private val lastScoreContainer by lazy { findViewById<LinearLayout>(R.id.last_score_container) }
    private val valuationContainer by lazy { findViewById<LinearLayout>(R.id.valuation_container) }
    //endregion

    //region Minimum to value section
    private val minimumToValueContainer by lazy { findViewById<View>(R.id.minimum_to_value_container) }
    private val minimumToValueValueContainer by lazy { findViewById<View>(R.id.minimum_to_value_value_container) }
    private val minimumToValueValue by lazy { findViewById<TextView>(R.id.minimum_to_value_value) }
    private val minimumToValueLocker by lazy { findViewById<ImageView>(R.id.minimum_to_value_locker) }
    private val minimumToValueTouchPointLabel by lazy { findViewById<TextView>(R.id.minimum_to_value_touchpoint_label) }
    private val minimumToValueHelpButton by lazy { findViewById<ImageView>(R.id.minimum_to_value_help_button) }
    //endregion

    //region Match section
    private val matchTitle by lazy { findViewById<TextView>(R.id.match_title) }
    private val matchLayout by lazy { findViewById<MatchLayout>(R.id.match_layout) }
    //endregion

    //region Advertisement
    private val advertisementLayout by lazy { findViewById<AdvertisementLayout>(R.id.advertisement_layout) }
    //endregion

    //region Points to value section
    private val pointsToValueLayout by lazy { findViewById<PointsToValueComposeView>(R.id.pointsToValueLayout) }
    //endregion

    //region Chart section
    private val scoreSectionTitle by lazy { findViewById<View>(R.id.score_section_title) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout) }
    private val viewSwitcher by lazy { findViewById<ViewSwitcher>(R.id.view_switcher) }
    private val chartContainer by lazy { findViewById<LinearLayout>(R.id.chart_container) }
    private val chartChipGroup by lazy { findViewById<ChipGroup>(R.id.chart_chip_group) }
    private val chartDivider by lazy { findViewById<View>(R.id.chart_divider) }
    private val sessionMinutes by lazy { findViewById<ConstraintLayout>(R.id.sessionMinutes) }
    private val sessionMinutesFieldAverage by lazy { findViewById<TextView>(R.id.sessionMinutesFieldAverage) }
    private val minutesFieldAverageTimer by lazy { findViewById<ConstraintLayout>(R.id.minutesFieldAverageTimer) }
    /**
     * Both timer layouts reuse the same child ids, so each lookup is scoped to its own container.
     * A plain findViewById would return the first match for both.
     */
    private val minutesFieldAverageTimerProgress by lazy { minutesFieldAverageTimer.findViewById<ProgressBar>(R.id.minutesFieldTimerProgress) }
    private val minutesFieldAverageTimerMinutes by lazy { minutesFieldAverageTimer.findViewById<TextView>(R.id.minutesFieldTimerMinutes) }
    private val minutesFieldAverageTimerAdditionalTime by lazy { minutesFieldAverageTimer.findViewById<TextView>(R.id.minutesFieldTimerAdditionalTime) }
    private val minutesFieldAverageTimerProLocker by lazy { findViewById<ImageView>(R.id.minutesFieldAverageTimerProLocker) }
    private val minutesFieldLastMatchTimer by lazy { findViewById<ConstraintLayout>(R.id.minutesFieldLastMatchTimer) }
    private val minutesFieldLastMatchTimerProgress by lazy { minutesFieldLastMatchTimer.findViewById<ProgressBar>(R.id.minutesFieldTimerProgress) }
    private val minutesFieldLastMatchTimerMinutes by lazy { minutesFieldLastMatchTimer.findViewById<TextView>(R.id.minutesFieldTimerMinutes) }
    private val minutesFieldLastMatchTimerAdditionalTime by lazy { minutesFieldLastMatchTimer.findViewById<TextView>(R.id.minutesFieldTimerAdditionalTime) }
    private val minutesFieldLastMatchTimerProLocker by lazy { findViewById<ImageView>(R.id.minutesFieldLastMatchTimerProLocker) }
    //endregion

    //region Scouts in the season
    private val seasonScoutsSection by lazy { findViewById<View>(R.id.seasonScoutsSection) }
    private val seasonScoutsDescription by lazy { findViewById<TextView>(R.id.seasonScoutsDescription) }
    private val seasonScoutsRecyclerView by lazy { findViewById<RecyclerView>(R.id.seasonScoutsRecyclerView) }
    private val seasonScoutsTotal by lazy { findViewById<TextView>(R.id.seasonScoutsTotal) }
    private val seasonScoutsChipGroup by lazy { findViewById<ChipGroup>(R.id.seasonScoutsChipGroup) }
    private val seasonScoutsAverageHeader by lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsAverageHeader) }
    private val seasonScoutsScoreHeader by lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsScoreHeader) }
    private val seasonScoutsTotalContainer by lazy { findViewById<ConstraintLayout>(R.id.seasonScoutsTotalContainer) }
    private val seasonScoutsTouchPointContainer by lazy { findViewById<LinearLayoutCompat>(R.id.seasonScoutsTouchPointContainer) }
    //endregion

    //region Average
    private val averageSectionContainer by lazy { findViewById<View>(R.id.averageSectionContainer) }
    private val averageSectionTitle by lazy { findViewById<View>(R.id.averageSectionTitle) }
    private val averageSectionGeneralValue by lazy { findViewById<TextView>(R.id.averageSectionGeneralValue) }
    private val averageSectionHomeValue by lazy { findViewById<TextView>(R.id.averageSectionHomeValue) }
    private val averageSectionHomeLocker by lazy { findViewById<ImageView>(R.id.averageSectionHomeLocker) }
    private val averageSectionGuestValue by lazy { findViewById<TextView>(R.id.averageSectionGuestValue) }
    private val averageSectionGuestLocker by lazy { findViewById<ImageView>(R.id.averageSectionGuestLocker) }
    private val averageSectionClickDescription by lazy { findViewById<TextView>(R.id.averageSectionClickDescription) }
    //endregion

    //region Scout by match
    private val scoutByMatchSection by lazy { findViewById<View>(R.id.scoutByMatchSection) }
    private val scoutByMatchChipGroup by lazy { findViewById<ChipGroup>(R.id.scoutByMatchChipGroup) }
    private val scoutByMatchTotal by lazy { findViewById<ConstraintLayout>(R.id.scoutByMatchTotal) }
    private val scoutByMatchTotalValue by lazy { findViewById<TextView>(R.id.scoutByMatchTotalValue) }
    private val scoutByMatchRecyclerView by lazy { findViewById<RecyclerView>(R.id.scoutByMatchRecyclerView) }
    //endregion

    //region Master CAT link
    private val masterCarLink by lazy { findViewById<Button>(R.id.masterCatLink) }
    //endregion

    private val loading by lazy { findViewById<ContentLoadingProgressBar>(R.id.loading) }
    private val tooltip by lazy { findViewById<ElravexToolTip>(R.id.tooltip) }
    private val favoriteFreeLimitDialogComposeView by lazy { findViewById<FavoriteFreeLimitDialogComposeView>(R.id.favoriteFreeLimitDialogComposeView) }
    private val favoriteProLimitDialogComposeView by lazy { findViewById<FavoriteProLimitDialogComposeView>(R.id.favoriteProLimitDialogComposeView) }
    private val pointsToValueFreeKnowMoreDialogComposeView by lazy { findViewById<PointsToValueFreeKnowMoreDialogComposeView>(R.id.pointsToValueFreeKnowMoreDialogComposeView) }
    private val pointsToValueProKnowMoreDialogComposeView by lazy { findViewById<PointsToValueProKnowMoreDialogComposeView>(R.id.pointsToValueProKnowMoreDialogComposeView) }
    /**
     * Resolution is not synchronized, so this should be read from one thread only.
     */
    private val navigationRouter: AppNavigator by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Reading navigationRouter in a property initializer resolves the injected instance when the
     * activity object is constructed, not on first use.
     */
    private val events: ActionRouter = navigationRouter

    private val toolbarPresenter by lazy { ToolbarPresenter() }
    private val athleteCardPresenter by lazy { AthleteCardSectionPresenter() }
    private val matchSectionPresenter by lazy { AthleteMatchSectionPresenter() }
    private val advertisementPresenter by lazy { AdvertisementPresenter() }
    private val currentRoundScoutSectionPresenter by lazy { ScoutPresenter() }
    private val chartSectionPresenter by lazy { AthleteHistorySectionPresenter() }
    /**
     * These three names alias the single ScoutPresenter above. One instance feeds the round-scout,
     * coach-score, season-scout and team-summary streams observed in onCreate.
     */
    private val seasonScoutPresenter by lazy { currentRoundScoutSectionPresenter }
    private val clubLineupPresenter by lazy { currentRoundScoutSectionPresenter }
    private val averagePresenter by lazy { AveragePresenter() }
    private val scoutByMatchPresenter by lazy { currentRoundScoutSectionPresenter }
    private val masterCatLinkPresenter by lazy { MasterCatLinkPresenter() }
    private val analyticsController by lazy { AthleteAnalyticsController() }
    private val minutesPresenter by lazy { AthleteMinutesPresenter() }
    private val pointsToValuePresenter by lazy { PointsToValuePresenter() }

    /**
     * The one DefaultErrorView is passed as view, snackbar view and navigation view.
     * errorClickListener is declared further down, but this block is lazy, so it runs after field
     * initialization.
     */
    private val errorPresenter by lazy {
        DefaultErrorView.Builder()
            .apply {
                activity = this@AthleteActivity
                stub = findViewById(R.id.error_stub)
                container = findViewById(R.id.coordinator)
                label = ErrorScreenLabel.ATHLETE
                listener = errorClickListener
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

    private val loadingPresenter by lazy { LoadingPresenter() }

    /**
     * Built on first access, which is the fetchItems call in onCreate. The athlete id is read from
     * the intent at that moment and never re-read.
     */
    private val controller by lazy {
        AthleteController.Builder()
            .apply {
                // A missing extra falls back to INITIAL_ID, 0.
                athleteId = intent.getIntExtra("EXTRA_ATHLETE_ID", INITIAL_ID)
                activity = this@AthleteActivity
                errorPresenter = this@AthleteActivity.errorPresenter
                loadingPresenter = this@AthleteActivity.loadingPresenter
                currentRoundScoutsSectionPresenter = currentRoundScoutSectionPresenter
                seasonScoutSectionPresenter = seasonScoutPresenter
                advertisementPresenter = this@AthleteActivity.advertisementPresenter
                toolbarPresenter = this@AthleteActivity.toolbarPresenter
                athleteCardSectionPresenter = athleteCardPresenter
                athleteMatchSectionPresenter = matchSectionPresenter
                athleteHistorySectionPresenter = chartSectionPresenter
                scoutByMatchPresenter = this@AthleteActivity.scoutByMatchPresenter
                masterCatLinkPresenter = this@AthleteActivity.masterCatLinkPresenter
                val instance = Auth.AuthHolder.instance
                // Held weakly so the auth object does not keep this activity alive.
                // favoriteController sets the same reference, and whichever lazy runs last wins;
                // both store this activity.
                Auth.AuthHolder.gidc.activity = WeakReference(this@AthleteActivity)
                provider = instance
                averagePresenter = this@AthleteActivity.averagePresenter
                minutesPresenter = this@AthleteActivity.minutesPresenter
                pointsToValuePresenter = this@AthleteActivity.pointsToValuePresenter
            }
            .build()
    }

    private val favoriteController by lazy {
        FavoriteController.Builder()
            .apply {
                val instance = Auth.AuthHolder.instance
                Auth.AuthHolder.gidc.activity = WeakReference(this@AthleteActivity)
                auth = instance
                errorPresenter = this@AthleteActivity.errorPresenter
                favoritePresenter = this@AthleteActivity.favoritePresenter
            }
            .build()
    }
    private val favoritePresenter by lazy { FavoritePresenter() }
    private val favoriteAnalyticsController by lazy { FavoriteAnalyticsController() }
    private val touchpointNavigator by lazy { TouchpointNavigatorImpl() }
    private val touchpointAnalyticsController by lazy { TouchpointAnalyticsController() }
    private val seasonScoutAdapter by lazy { SeasonScoutAdapter() }

    //region Listeners
    private val tabLayoutListener by lazy { TabLayoutListener(this) }
    //endregion

    //region Observers
    private val toolbarObserver by lazy { ActionBarTitleObserver(this) }
    private val favoriteMenuItemObserver by lazy { ActivityFavoriteObserver(this) }
    private val athleteCardObserver by lazy { AthleteCardObserver(this) }
    private val matchObserver by lazy { MatchObserver(this) }
    private val advertisementObserver by lazy { AdvertisementObserver(this) }
    private val currentRoundScoutsObserver by lazy { SecondarySectionObserver(this) }
    private val clubLineupObserver by lazy { PrimarySectionObserver(this) }
    private val chartSectionObserver by lazy { TabsObserver(this) }
    private val seasonScoutsObservable by lazy { SeasonScoutObserver(this) }
    private val loadingObserver by lazy { LoadingObserver(this) }
    private val minutesObserver by lazy { AthleteStatsObserver(this) }
    private val favoriteObserver by lazy { ErrorMessageObserver(this) }
    private val pointsToValueObserver by lazy { PointsToValueObserver(this) }
    private val averageSectionObserver by lazy { ActionBarObserver(this) }
    /**
     * Unlike most neighbours, these two are built eagerly when the activity object is constructed,
     * before onCreate.
     */
    private val sectionClickListener: AthleteClickHandler = AthleteClickHandler(this, 0)
    private val scoutByMatchObserver by lazy { FilterObserver(this) }
    private val matchClickListener = ScoutByMatchFilterListener(this)
    private val pointsToValueClickListener by lazy { PointsToValueClickListener(this) }
    private val scoutByMatchClickListener by lazy { ScoutByMatchClickListener(this) }
    private val masterCarLinkObserver by lazy { ActionButtonObserver(this) }
    private val errorClickListener by lazy { RetryClickListener(this) }
    //endregion

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The steps after setContentView depend on it. The lazy view lookups and observers touch
        // views from the inflated layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_athlete)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The title starts blank and is filled later by toolbarObserver, so no stale label
            // shows while loading.
            title = ""
        }

        // Observers are bound to this lifecycle before fetchItems, so the first emissions have a
        // receiver. They are dropped when the activity is destroyed.
        toolbarPresenter.observable.observe(this, toolbarObserver)

        toolbarPresenter.observable2.observe(this, favoriteMenuItemObserver)
        athleteCardPresenter.observable.observe(this, athleteCardObserver)
        matchSectionPresenter.matchObservable.observe(this, matchObserver)
        advertisementPresenter.observable.observe(this, advertisementObserver)
        currentRoundScoutSectionPresenter.roundScoutState.observe(this, currentRoundScoutsObserver)
        clubLineupPresenter.coachScoreState.observe(this, clubLineupObserver)
        chartSectionPresenter.chartObservable.observe(this, chartSectionObserver)
        seasonScoutPresenter.seasonScoutState.observe(this, seasonScoutsObservable)
        averagePresenter.observable.observe(this, averageSectionObserver)
        scoutByMatchPresenter.teamSummaryState.observe(this, scoutByMatchObserver)
        masterCatLinkPresenter.linkObservable.observe(this, masterCarLinkObserver)
        loadingPresenter.observable.observe(this, loadingObserver)
        minutesPresenter.statsLiveData.observe(this, minutesObserver)
        favoritePresenter.observable.observe(this, favoriteObserver)
        pointsToValuePresenter.pointsToValueObservable.observe(this, pointsToValueObserver)

        // The tab ids 0 and 1 are what tabLayoutListener receives as getId.
        tabLayout?.apply {
            addTab(newTab()
                .setText("Resumo")
                .setId(0)
            )
            addTab(newTab()
                .setText("Detalhes")
                .setId(1)
            )
            // Added after both tabs. TabLayout auto-selects the first tab when it is added, so
            // that initial selection does not reach the listener.
            addOnTabSelectedListener(tabLayoutListener)
        }

        // Starts loading only after every presenter stream is observed.
        controller.fetchItems()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_athlete, menu)
        // Kept after inflation; it stays null until the system calls this method.
        optionsMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The system calls this after onCreate, so the controller has already read its id by then.
     * This only keeps the intent extra equal to the saved value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Yields 0 if the key is absent.
        val id = savedInstanceState.getInt("EXTRA_ATHLETE_ID")
        // Writing the id back into the intent keeps onSaveInstanceState, which reads from the
        // intent, consistent on the next save.
        intent.putExtra("EXTRA_ATHLETE_ID", id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is read from the intent rather than from a field, so the intent is the single
        // source of the athlete id across recreation.
        val id = intent.getIntExtra("EXTRA_ATHLETE_ID", INITIAL_ID)
        // Stored before super so it is part of the state bundle the system keeps.
        outState.putInt("EXTRA_ATHLETE_ID", id)
        super.onSaveInstanceState(outState)
    }

    /**
     * chartType is a chip view id. Any other id leaves the current chart unchanged.
     */
    fun onChartTypeSelected(chartType: Int, chartViewModel: ChartUiState) {
        when (chartType) {
            // Both branches pass the same selectedRound, so only the series changes when switching
            // chips.
            R.id.last_five -> addBarChart(chartViewModel.lastFive, chartViewModel.selectedRound)
            R.id.last_games -> addBarChart(chartViewModel.lastGames, chartViewModel.selectedRound)
        }
    }

    // Replaces the last child of the chart container with a new bar chart
    fun addBarChart(values: ChartSeries, selectedRound: Int) {
        // Precondition: the container holds at least one child, and its last child is the chart
        // slot. Each call removes exactly one view and adds exactly one, so the child count stays
        // constant. On an empty container the index would be -1.
        chartContainer?.also {
            // Shown here because the container may be hidden until a chart exists.
            it.isVisible = true
            it.removeViewAt(it.childCount - 1)
            it.addView(BarChartLayout(this).apply {
                points = values.points
                xLabel = values.xLabel
                yLabel = values.yLabel
                emptyMessage = values.emptyMessage
                style =
                    BarChartStyle(R.drawable.chart_rounded_background, 255)
                // this. is needed because the outer parameter of the same name would otherwise
                // shadow the BarChartLayout property.
                this.selectedRound = selectedRound
            })
        }
    }

    /**
     * Switches the season section to score mode. The score header and total are shown, while the
     * average header and touchpoint container are hidden. The visibility calls are absolute, so
     * repeating them gives the same layout.
     */
    fun updateSeasonScouts(scoresViewModel: SeasonScoutsScoreViewModel) {
        // The list shown comes only from the view model; the adapter holds no other source of
        // rows.
        seasonScoutAdapter.submitList(scoresViewModel.scouts)
        seasonScoutsTotal?.text = scoresViewModel.total
        seasonScoutsTotalContainer?.isVisible = true
        seasonScoutsAverageHeader?.isGone = true
        seasonScoutsScoreHeader?.isVisible = true
        seasonScoutsTouchPointContainer?.isGone = true
    }

    companion object {

        /**
         * Used as the fallback id whenever the intent carries no EXTRA_ATHLETE_ID, both when
         * building the controller and when saving state.
         */
        private const val INITIAL_ID = 0
    }
}
