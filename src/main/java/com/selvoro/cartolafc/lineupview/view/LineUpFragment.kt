package com.selvoro.cartolafc.lineupview.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.horizon.SessionManager
import app.lineup.tracking.LineupTrackerViewModel
import app.screen.DisplayMetricsScreenSize
import app.screen.WideScreenChecker
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineupview.controller.GamificationFeedbackPresenter
import com.selvoro.cartolafc.lineupview.controller.LineUpController
import com.selvoro.cartolafc.lineupview.presenter.LineUpPresenterImpl
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import com.selvoro.cartolafc.tracker.Tracker
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The LineUp tab of home: home's LineUpComposeFragment creates it by this class name through the
 * FragmentManager's FragmentFactory. The listeners, observers and bottom sheets beside it in this
 * package reach its members; the providers beside it build the lazy ones.
 */
class LineUpFragment : Fragment() {

    /** What the controller loads is posted here, on the main thread, for the screen to observe. */
    val presenter by lazy { LineUpPresenterImpl(null, null, null) }

    /** Loads the line-up from the market's state and presents it; the providers beside it build its parts. */
    val controller: LineUpController by lazy {
        val auth = Auth.AuthHolder.instance
        LineUpController.Builder().also {
            it.presenter = presenter
            it.valueStore = get()
            it.authManager = auth
            it.context = requireContext()
            it.statusPresenter = FloatingLineUpStatusPresenterProvider()
            it.wideScreenCheck = WideScreenChecker(DisplayMetricsScreenSize(resources.displayMetrics))
            it.brasaVikParticipationChecker = BrasaVikParticipationChecker.Builder().also { checker -> checker.auth = auth }.build()
            it.statusObserver = MinimumToValuePresenterProvider()
            it.lineUpLoader = AutomatedLineupPresenterProvider()
            it.recommendationVideoPresenter = RecommendationVideoPresenterInitializer()
            it.gamificationFeedbackPresenter = GamificationFeedbackPresenter()
        }.build()
    }

    /** The navigator from Koin, resolved on first use. */
    val lineUpActions: AppNavigator by inject()

    /** Line-up analytics: the app's tracker and a Horizon session on the application context. */
    val analyticsController by lazy {
        LineupTrackerViewModel(
            Tracker.Factory.getTracker(),
            SessionManager.SessionManagerBuilder().apply { context = requireContext().applicationContext }.build()
        )
    }

    val favoriteAnalytics by lazy(FavoriteAnalyticsProvider)

    val favoritePresenter by lazy(FavoritePresenterProvider)

    val recommendationAnalyticsController by lazy(RecommendationAnalyticsControllerInitializer)

    val elravexConfig by lazy(TacticAlertNavigatorProvider(this, null, null))

    @JvmField
    val abTestController = lazy(AbTestControllerProvider)

    @JvmField
    val touchPointNavigator = lazy(TouchPointNavigatorDefault)

    @JvmField
    val touchPointProAnalyticsController = lazy(TouchPointProAnalyticsDefault)

    /** The tooltip, inflated from its stub on the first click on it. */
    @JvmField
    var toolTip: ElravexToolTip? = null

    fun openAthleteDetails(athleteId: Int) = lineUpActions.openAthleteFromFragment(this, athleteId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.fetchItems()
    }
}
