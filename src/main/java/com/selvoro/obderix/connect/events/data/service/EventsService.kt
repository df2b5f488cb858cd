package com.selvoro.obderix.connect.events.data.service

import com.selvoro.obderix.connect.events.data.model.EventParameters
import com.selvoro.obderix.connect.events.data.model.ShouldTrackResponse

/**
 * The monitoring events' service: sends an event, and says whether a user's events are tracked.
 */
interface EventsService {
    suspend fun trackEvent(parameters: EventParameters)

    suspend fun shouldTrack(key: String): ShouldTrackResponse
}
