package sweepstakeanalytics

import app.horizon.SessionManager
import com.selvoro.cartolafc.tracker.Tracker

/**
 * The pool screens' two analytics outlets: the app's tracker and the session manager's event
 * tracker, which both record the same taps.
 */
class DralelioAnalyticsController(val tracker: Tracker, val eventTracker: SessionManager)
