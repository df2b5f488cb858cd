package analytics

import com.selvoro.cartolafc.tracker.Tracker

/**
 * Home's ace dialog events go through this tracker.
 */
class TalbeDorAnalyticsController(val tracker: Tracker)
