package com.welredor.android

import com.welredor.android.metrics.ApiFunction
import java.util.UUID

/**
 * The audience SDK's client as the app uses it: the user's identity, cohorts and page views.
 * Its server is not rebuilt; the user belongs to no cohort until one is given.
 */
class Welredor : SegmentTracker {
    private var userId = UUID.randomUUID().toString()
    private val sessionId = UUID.randomUUID().toString()
    val currentCohorts: List<String> = emptyList()
    override val currentReactions: Map<String, List<Any>> = emptyMap()

    override fun currentUserId(): String = userId

    override fun <T> trackApiCall(function: ApiFunction, call: () -> T): T = call()

    override fun logger() = SegmentTracker.Logger("Welredor")

    override fun workspaceId(): String = ""

    override fun viewId(): String? = null

    override fun sessionId(): String? = sessionId

    fun setIdentity(aliases: List<Alias>) {
        aliases.firstOrNull()?.let { userId = it.id }
    }

    fun trackPage(properties: EventProperties, metadata: Any?, segments: Any?, listener: Any?) =
        PageTracker(properties)
}
