package analytics

import com.selvoro.cartolafc.tracker.Tracker

/**
 * Home's ace dialog events go through this tracker.
 */
class TalbeDorAnalyticsController(val tracker: Tracker)

/** The screens' analytics controller: the same tracker holder under the name most screens call. */
typealias AnalyticsController = TalbeDorAnalyticsController
