package com.selvoro.cartolafc.lineupview.view

import androidx.fragment.app.Fragment
import app.horizon.SessionManager
import app.lineup.tracking.LineupTrackerViewModel
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import com.selvoro.cartolafc.tracker.Tracker
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

/**
 * The LineUp tab of home: home's LineUpComposeFragment creates it by this class name through the
 * FragmentManager's FragmentFactory. The listeners, observers and bottom sheets beside it in this
 * package reach its members; the providers beside it build the lazy ones.
 */
class LineUpFragment : Fragment() {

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
}
