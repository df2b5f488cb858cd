/*
 * Shows a banner whose button clicks go to a tracker wrapper, and logs a bottom-navigation screen
 * view each time the fragment resumes. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated attaches the click listener to it.
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvoro.cartolafc.touchpointpro.R
import com.selvoro.cartolafc.touchpointpro.banner.analytics.BottomNavigationBannerAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import databinding.TouchPointProBannerBinding
import events.TrackingEvent
import tracking.TrackerWrapper

class TouchPointProBannerFragment : Fragment() {

    /**
     * Nullable so onDestroyView can release the view while the fragment instance lives on.
     */
    private var binding: TouchPointProBannerBinding? = null
    private val analyticsController = BottomNavigationBannerAnalyticsController.make()

    private val tracker = TrackerWrapper(Tracker.Factory.create())
    /**
     * One listener serves every click and passes the fragment itself to onBannerClick.
     */
    private val clickListener = View.OnClickListener { tracker.onBannerClick(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TouchPointProBannerBinding.bind(
            inflater.inflate(R.layout.touchpointpro_banner, container, false)
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment records another screen view.
        analyticsController.tracker.track(TrackingEvent.ScreenView("#!/nav-bar/bottom-navigation"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener(clickListener)
    }
}
