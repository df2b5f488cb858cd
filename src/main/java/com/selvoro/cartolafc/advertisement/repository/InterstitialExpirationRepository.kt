/*
 * Stores and reads back when an interstitial ad was last shown.
 */
package com.selvoro.cartolafc.advertisement.repository

import java.util.Date

interface InterstitialExpirationRepository {
    val adLastShownDate: Date?
    fun saveAdShownDate(date: Date)
}
