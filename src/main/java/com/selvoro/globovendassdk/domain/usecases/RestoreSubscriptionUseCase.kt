/*
 * Internal invocable use case: call it like a function with a Purchase, an AuthenticatedUser and a
 * geolocation country string to get a RestoreSubscriptionResult.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.RestoreSubscriptionResult
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.billing.Purchase

internal interface RestoreSubscriptionUseCase {
    suspend operator fun invoke(
        purchase: Purchase,
        authenticatedUser: AuthenticatedUser,
        countryGeoLocation: String
    ): RestoreSubscriptionResult
}
