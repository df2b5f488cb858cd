package analytics

import app.horizon.SessionManager
import com.selvoro.cartolafc.tracker.Tracker
import notification.airship.AirshipTracker
import notification.airship.UAirshipTracker

/**
 * The valsavio tab's trackers: the app's tracker, the horizon session that gets the same events,
 * and the notification service's screen tracker.
 */
class ValsavioAnalyticsController(val tracker: Tracker, val horizon: SessionManager) {
    val uAirshipTracker: AirshipTracker = UAirshipTracker.instance
}
