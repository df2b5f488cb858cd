package com.selvoro.globovendassdk.domain.model

import java.io.Serializable

/**
 * Implements Serializable, so every field must stay serializable; all are plain Strings here. Every
 * field has a default, so the older flow's partial sessions (restore, cache fallback) name only theirs.
 */
data class Session(
    val originId: String = "",
    val countryGeoLocation: String = "",
    val sourceIdentity: String = "",
    val draftCartId: String = "",
    val productName: String = "",
    val productId: String = "",
    val slug: String = "",
    val salesFlowTrackingId: String = "",
    val name: String = "",
    val appVersion: String = "",
    val packageName: String = "",
    /** The sales platform the eligibility check names active; sent in the older client's headers. */
    val salesPlatformActive: String = "",
    val newSku: String = ""
): Serializable
