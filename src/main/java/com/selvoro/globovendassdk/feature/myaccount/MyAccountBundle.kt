/*
 * Serializable holder pairing an authenticated user with a country geolocation string; the
 * companion is empty.
 */
package com.selvoro.globovendassdk.feature.myaccount

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

import java.io.Serializable

data class MyAccountBundle(
    val authenticatedUser: AuthenticatedUser,
    val countryGeoLocation: String
) : Serializable {

    companion object
}
