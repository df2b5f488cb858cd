/*
 * Tracker contract for identifying users, sending AnalyticsEvents and fetching a tracking id;
 * Factory.make resolves the implementation through Koin.
 */
package com.selvoro.cartolafc.horizon

import analytics.AnalyticsEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface HorizonTracker {

    fun identify(id: String)

    fun track(event: AnalyticsEvent)

    suspend fun fetchTrackingId(): String

    object Factory : KoinComponent {
        fun make(): HorizonTracker = get()
    }
}
