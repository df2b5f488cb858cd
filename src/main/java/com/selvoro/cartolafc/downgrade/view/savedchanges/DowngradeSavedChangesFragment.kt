/*
 * Shows the downgrade saved-changes screen. It inflates its layout, reports a page event to the
 * tracker each time it resumes, and connects its two buttons to click listeners once the view
 * exists.
 */
package com.selvoro.cartolafc.downgrade.view.savedchanges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.selvoro.cartolafc.downgrade.view.DowngradeFragment
import com.selvoro.cartolafc.tracker.Tracker
import app.route.Route
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import app.tracking.holders.TrackerCarrier

internal class DowngradeSavedChangesFragment : DowngradeFragment() {

    val appNavigator: Lazy<AppNavigator> = inject()

    /**
     * Built on first use, so the tracker is fetched from its factory only when onResume first
     * reports a page.
     */
    private val analyticsController: TrackerCarrier by lazy {
        TrackerCarrier(Tracker.Factory.getTracker())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_downgrade_saved_changes, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so coming back to this screen reports
        // the page again.
        analyticsController.tracker.trackEvent(Route.Page("#!/downgrade/alteracoes-salvas"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons exist only after inflation, so they are wired here rather than in
        // onCreateView; this listener receives the fragment and 0.
        view.findViewById<Button>(R.id.btn_return_to_previous_position).setOnClickListener(
            DowngradeSavedChangesClickListener(this, 0)
        )
        view.findViewById<Button>(R.id.btn_back_to_landing).setOnClickListener(
            DowngradeSavedChangesLandingClickListener()
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
