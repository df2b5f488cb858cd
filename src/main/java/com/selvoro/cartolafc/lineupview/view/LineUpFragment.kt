package com.selvoro.cartolafc.lineupview.view

import androidx.fragment.app.Fragment
import app.horizon.SessionManager
import app.lineup.tracking.LineupTrackerViewModel
import com.selvoro.cartolafc.tracker.Tracker
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

/**
 * The LineUp tab of home: home's LineUpComposeFragment creates it by this class name through the
 * FragmentManager's FragmentFactory. The listeners, observers and bottom sheets beside it in this
 * package reach its members.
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
}
