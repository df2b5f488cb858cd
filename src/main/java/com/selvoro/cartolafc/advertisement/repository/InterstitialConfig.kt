/*
 * Interstitial ad settings: unit id, string-keyed dimensions and publisher provider id.
 */
package com.selvoro.cartolafc.advertisement.repository

data class InterstitialConfig(
    val adUnitId: String,
    val dimens: Map<String, String>,
    val publisherProviderId: String
)
