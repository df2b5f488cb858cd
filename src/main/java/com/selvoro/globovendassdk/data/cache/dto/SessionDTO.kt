/*
 * Holds six mutable nullable strings, each null by default, so callers can set fields one at a
 * time.
 */
package com.selvoro.globovendassdk.data.cache.dto

internal data class SessionDTO(
    var originId: String? = null,
    var countryGeoLocation: String? = null,
    var salesPlatformActive: String? = null,
    var sourceIdentity: String? = null,
    var draftCartID: String? = null,
    var newSku: String? = null
)
