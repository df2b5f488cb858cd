/*
 * Carries the pre-checkout request fields; only the store token may be null.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

data class PrecheckoutRequestV2DTO(
    val storeToken: String?,
    val storeGeoCountry: String,
    val originId: String
)
