/*
 * Holds the Tracker for bottom-navigation analytics; Builder resolves one from Koin on first
 * access, without locking, so read it from one thread.
 */
package com.selvoro.cartolafc.home.bottomnavigation.analytics

import com.selvoro.cartolafc.tracker.Tracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.LazyThreadSafetyMode

class BottomNavigationAnalyticsController(
    val tracker: Tracker
) {
    class Builder : KoinComponent {
        val trackerLazy: Lazy<Tracker> = inject(mode = LazyThreadSafetyMode.NONE)
    }
}
