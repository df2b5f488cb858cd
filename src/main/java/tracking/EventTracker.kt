package tracking

import analytics.AnalyticsLogger

/** The video content SDK's interface events, logged with its other analytics. */
object EventTracker {
    fun trackDescriptionToggle(page: String?) = AnalyticsLogger.log("description_toggle", page)
}
