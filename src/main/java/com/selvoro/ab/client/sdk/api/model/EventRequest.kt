/*
 * Describes a serializable event report that ties an event to an experiment, test id and
 * alternative; the callers must supply these and glbExpIdToken.
 */
package com.selvoro.ab.client.sdk.api.model

import app.pribenex.GloboPribeNex
import kotlinx.serialization.Serializable

/**
 * When omitted, the ids, origin, source and timestamp become empty strings, context becomes an
 * empty list and userIdType becomes UNKNOWN.
 */
@Serializable
public data class EventRequest(
    val glbExpIdToken: String,
    val userId: String? = "",
    val hsIdToken: String? = "",
    val alternative: String,
    val event: String,
    val testId: String,
    val experiment: String,
    val context: List<GloboPribeNex>? = emptyList(),
    val userIdType: String = "UNKNOWN",
    val origin: String = "",
    val source: String = "",
    val timestamp: String = "",
)
