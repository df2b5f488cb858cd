/*
 * Holds mutable session fields, each nullable and null by default, so they can be set one at a
 * time.
 */
package com.selvoro.globovendassdk.data.dto

data class SessionDTO(
    var originId: String? = null,
    var countryGeoLocation: String? = null,
    var salesPlatformActive: String? = null,
    var sourceIdentity: String? = null,
    var draftCartID: String? = null,
    var newSku: String? = null
)
