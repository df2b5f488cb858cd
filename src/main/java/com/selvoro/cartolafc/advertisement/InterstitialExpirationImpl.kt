/*
 * Decides whether an interstitial may show by checking whether more time than a remote-config
 * interval has passed since the last recorded display. interstitialShown stores the current time,
 * which the next check reads back.
 */
package com.selvoro.cartolafc.advertisement

import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepository
import com.selvoro.core.DatePicker.DatePicker
import com.selvoro.core.RemoteConfig

import java.util.Date

class InterstitialExpirationImpl(
        private val datePicker: DatePicker,
        private val repository: InterstitialExpirationRepository,
        private val remoteConfig: RemoteConfig
) : InterstitialExpiration {

    override fun shouldShowInterstitial(): Boolean {
        val currentDate: Date = datePicker.getCurrentDate()
        // With no stored date, epoch zero is used, so the difference equals the full current time.
        val adLastShownDate: Date = repository.adLastShownDate ?: Date(0)

        val diff = currentDate.time - adLastShownDate.time
        return diff > remoteConfig.interstitialExpirationTime
    }

    override fun interstitialShown() {
        val currentDate = datePicker.getCurrentDate()
        repository.saveAdShownDate(currentDate)
    }
}
