package analytics

import com.selvoro.cartolafc.tracker.Tracker

/** The multi-content screen's tracker. */
class MultiContentAnalyticsController(val tracker: Tracker)
