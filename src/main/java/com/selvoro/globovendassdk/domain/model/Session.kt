package com.selvoro.globovendassdk.domain.model

import java.io.Serializable

/**
 * Implements Serializable, so every field must stay serializable; all are plain Strings here.
 */
data class Session(
    val originId: String,
    val countryGeoLocation: String,
    val sourceIdentity: String,
    val draftCartId: String,
    val productName: String,
    val productId: String,
    val slug: String,
    val salesFlowTrackingId: String,
    val name: String,
    val appVersion: String,
    val packageName: String
): Serializable
