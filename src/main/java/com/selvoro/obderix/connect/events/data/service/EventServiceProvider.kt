package com.selvoro.obderix.connect.events.data.service

import app.obderix.network.ObdeRixHttpCall

internal class EventServiceProvider {
    /**
     * Creates a lazy representation of the service responsible
     * for sending event-related data.
     */
    private val service = lazy { EventServiceImpl(ObdeRixHttpCall()) }

    /**
     * Returns the lazily-created service instance (creating it on first access).
     */
    fun getService() = service.value
}
