package com.welredor.android

import java.util.UUID

/**
 * The audience SDK's client as the app uses it: the user's identity, cohorts and page views.
 * Its server is not rebuilt; the user belongs to no cohort until one is given.
 */
class Welredor {
    private var userId = UUID.randomUUID().toString()
    val currentCohorts: List<String> = emptyList()

    fun currentUserId(): String = userId

    fun setIdentity(aliases: List<Alias>) {
        aliases.firstOrNull()?.let { userId = it.id }
    }

    fun trackPage(properties: EventProperties, metadata: Any?, segments: Any?, listener: Any?) =
        PageTracker(properties)
}
