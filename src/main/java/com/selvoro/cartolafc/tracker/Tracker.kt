package com.selvoro.cartolafc.tracker

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Event
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.route.Route
import events.TrackingEvent
import userproperty.UserProperty

interface Tracker {
    /**
     * Takes a nullable id, unlike setCustomerId, which requires a non-null one.
     */
    fun setUserId(id: String?)
    fun setCustomerId(id: String)
    suspend fun fetchAdvertisingId(): String?
    suspend fun fetchDeviceId(): String?
    fun trackScreen(property: UserProperty)
    fun setCurrentScreen(screenName: String?)
    fun trackAction(event: Event2)
    fun setUserProperty(key: String, value: String)
    fun getSessionId(): String
    fun logError(message: String)
    fun trackEvent(route: Route)
    fun send(message: String)

    /** An Event built by the analytics controllers is tracked as the action it names. */
    fun send(event: Event) = trackAction(Event2(event.category, event.action, label = event.label))

    /** A screen view sets the current screen; any other event is tracked as the action it names. */
    fun track(event: TrackingEvent) = when (event) {
        is TrackingEvent.ScreenView -> setCurrentScreen(event.path)
        else -> trackAction(Event2(event.category.orEmpty(), event.action.orEmpty(), event.value, event.label.orEmpty()))
    }

    object Factory : KoinComponent {
        // Resolves a fresh Tracker from Koin on every call
        fun make(): Tracker {
            // A local `by inject()` delegate is lazy, so Koin resolves it on the return line. A
            // missing definition therefore fails inside make(), not when Factory is first touched.
            val tracker: Tracker by inject()
            return tracker
        }

        fun create(): Tracker = make()

        fun getTracker(): Tracker = make()
    }
}
