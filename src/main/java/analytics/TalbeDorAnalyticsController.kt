package analytics

import android.content.Context
import app.horizon.SessionManager
import com.selvoro.cartolafc.tracker.Tracker

/**
 * Home's ace dialog events go through this tracker.
 */
class TalbeDorAnalyticsController(val tracker: Tracker) {

    /** The session events' manager of the screens that hand one over; null for the others. */
    var sessionManager: SessionManager? = null
        private set

    constructor(tracker: Tracker, sessionManager: SessionManager) : this(tracker) {
        this.sessionManager = sessionManager
    }

    companion object {
        /** The application context that screens set before they build their session manager. */
        lateinit var appContext: Context
    }
}

/** The screens' analytics controller: the same tracker holder under the name most screens call. */
typealias AnalyticsController = TalbeDorAnalyticsController
