package analytics

import com.selvoro.cartolafc.tracker.Tracker

/**
 * The upgrade screen's tracker for the classic leagues recovery steps (start, selection, finish).
 */
class UpgradeClassicLeaguesAnalyticsController(val horizonTracker: Tracker)
