/*
 * Non-null remote-config pair for an interstitial: its ad unit and position.
 */
package com.selvoro.cartolafc.advertisement.repository.service

data class InterstitialRemoteConfigModel(
    val adUnit: String,
    val tvgPos: String
)
