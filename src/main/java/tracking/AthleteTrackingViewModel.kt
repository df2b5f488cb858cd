package tracking

import com.selvoro.cartolafc.tracker.Tracker

/**
 * Holds the tracker that the league and competition screens send their athlete touch point events
 * through.
 */
class AthleteTrackingViewModel(val tracker: Tracker)
