/*
 * Gson model wrapping the list of subscription offer details.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import com.google.gson.annotations.SerializedName

data class Details(@SerializedName("subscriptionOfferDetails") val subscriptionOfferDetails: List<SubscriptionOfferDetails>)
