/*
 * On each call, builds an AnalyticsHolder around the tracker returned by
 * Tracker.Factory.getTracker().
 */
package com.selvoro.cartolafc.home

import analytics.AnalyticsHolder
import com.selvoro.cartolafc.tracker.Tracker

object HomeActivityOnClickToolbarItemToolbarAnalyticsController2 : () -> AnalyticsHolder {
  override fun invoke() = AnalyticsHolder(Tracker.Factory.getTracker())
}
