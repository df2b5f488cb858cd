/*
 * Supplies a new TrackerStore wrapping the tracker from Tracker.Factory on each invocation.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import app.tracking.state.TrackerStore
import com.selvoro.cartolafc.tracker.Tracker

object BrasaVikOnboardingAnalyticsController : () -> TrackerStore {
  override operator fun invoke(): TrackerStore {
    return TrackerStore(Tracker.Factory.getTracker())
  }
}
