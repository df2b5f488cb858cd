/*
 * Holds what buySubs gathers for the purchase screen: the caller's product and user data, plus the
 * host app's label, version and package.
 */
package com.selvoro.globovendassdk

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

import java.io.Serializable

data class SubscriptionFlowBundle(
    val productName: String,
    val productId: String,
    val slug: String,
    val originId: String,
    val countryGeoLocation: String,
    val authenticatedUser: AuthenticatedUser,
    val name: String,
    val appVersion: String,
    val packageName: String
) : Serializable
