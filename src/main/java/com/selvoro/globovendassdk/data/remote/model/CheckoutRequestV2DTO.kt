package com.selvoro.globovendassdk.data.remote.model

/**
 * DTO for request complete user data for checkout
 *
 * @property storeToken store purchase token
 * @property storeGeoCountry store country code
 * @property cartId id of the cart
 */
data class CheckoutRequestV2DTO(
    val storeToken: String,
    val storeGeoCountry: String,
    val cartId: String
)
