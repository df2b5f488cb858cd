package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders

import analytics.AnalyticsTracker

/**
 * Taps on the account screens' action items: each tap reaches AnalyticsTracker's sinks as the
 * tapped item's label.
 */
object ObdeRixActionBarFragment {
    fun trackItemTap(label: CharSequence) = AnalyticsTracker.sinks.toList().forEach { it(label.toString()) }
}
