/*
 * Passes the write and the read of the last interstitial shown date straight to the local
 * repository and keeps no state of its own.
 */
package com.selvoro.cartolafc.advertisement.repository

import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationLocalRepository

import java.util.Date

class InterstitialExpirationRepositoryImpl(private val localRepository: InterstitialExpirationLocalRepository) : InterstitialExpirationRepository {

    override fun saveAdShownDate(date: Date) {
        localRepository.saveCurrentDate(date)
    }

    /**
     * Not cached: each access queries the local repository again.
     */
    override val adLastShownDate: Date?
        get() = localRepository.getLastSavedDate()
}
