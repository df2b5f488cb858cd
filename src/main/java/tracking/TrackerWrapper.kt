package tracking

import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.Event2
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Click handling of the Pro banner: the click is tracked, then the Pro landing page opens.
 */
class TrackerWrapper(private val tracker: Tracker) {

    fun onBannerClick(fragment: Fragment) {
        val builder = Event2.Builder()
        builder.category = Category.TOUCHPOINT_PRO.value
        builder.action = Action.BOTTOM_NAVIGATION.value
        builder.label = Label.WANT_TO_BE_PRO.value
        tracker.trackAction(builder.build())

        // Named by class name: the landing page is opened the way the Pro tab's compose screen opens it.
        val intent = Intent().setClassName(
            fragment.requireContext(),
            "com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity"
        )
        intent.putExtra("ORIGIN_ID_EXTRA", TouchPointOrigins.BANNER_BOTTOM_NAVIGATION.originId)
        fragment.startActivity(intent)
    }
}
