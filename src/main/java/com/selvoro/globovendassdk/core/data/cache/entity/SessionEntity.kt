/*
 * Holds one cached session's origin, country, platform, source, draft cart, SKU and tracking
 * identifiers; id defaults to 0.
 */
package com.selvoro.globovendassdk.core.data.cache.entity

data class SessionEntity(
    val id: Long = 0,
    val originId: String,
    val countryGeoLocation: String,
    val salesPlatformActive: String,
    val sourceIdentity: String,
    val draftCartID: String,
    val newSku: String,
    val salesFlowTrackingId: String
)
