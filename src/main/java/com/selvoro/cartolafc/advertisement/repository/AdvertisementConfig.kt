/*
 * Holds the ad unit id, banner sizes, targeting map, hashed publisher id, position and sticky flag
 * for one placement.
 */
package com.selvoro.cartolafc.advertisement.repository

import com.google.android.gms.ads.AdSize

data class AdvertisementConfig(
    val adUnitId: String,
    val sizes: List<AdSize>,
    val dimens: MutableMap<String, String>,
    val publisherProviderId: String,
    val position: Int?,
    val isSticky: Boolean?,
)
