package com.selvoro.obderix.connect.events.domain.usecase

import com.selvoro.obderix.connect.account.domain.usecase.GetObdeRixUseCase
import com.selvoro.obderix.connect.core.statemanager.StateManager
import com.selvoro.obderix.connect.events.data.service.EventsService

/**
 * Decides whether events may be sent, caching the server's answer in the state manager under one
 * fixed key.
 */
class ShouldTrackUserUseCase internal constructor(
    private val stateManager: StateManager,
    private val eventService: EventsService,
    private val getObdeRixUseCase: GetObdeRixUseCase
) {
    suspend fun shouldTrack(): Boolean {
        val trackKey = "SHOULD TRACK KEY"
        val shouldTrack = stateManager.get(Boolean::class.java, trackKey)

        if (shouldTrack != null) return shouldTrack
        // No obdeRix returns false without caching, so the next call asks again.
        val obdeRix = getObdeRixUseCase.getObdeRix() ?: return false

        val newShouldTrack = eventService.shouldTrack(obdeRix).track
        // Both true and false are stored, so later calls return at the cache check without a
        // network request.
        stateManager.put(newShouldTrack, trackKey)

        return newShouldTrack
    }
}
