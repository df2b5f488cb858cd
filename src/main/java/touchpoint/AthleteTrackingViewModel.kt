package touchpoint

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category

/**
 * Tracks the touchpoints that lead to the PRO landing page; the tracker is also used directly.
 */
class AthleteTrackingViewModel(@JvmField val tracker: Tracker) {

    /** One event under the touchpoint category, labelled with the touchpoint's origin id. */
    fun trackOrigin(originId: String) {
        tracker.trackAction(Event2(Category.TOUCHPOINT_PRO.value, Action.TOUCHPOINT_ELRAVEX.value, label = originId))
    }
}
