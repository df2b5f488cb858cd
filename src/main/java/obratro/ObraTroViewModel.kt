/*
 * Screen state pairing round data with optional sponsored and advertisement models.
 */
package obratro

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * Consumers must handle each nullable nested model separately.
 */
data class ObraTroViewModel(
        val isFirstRound: Boolean,
        val sponsoredObraTroViewModel: SponsoredObraTroViewModel?,
        val advertisementViewModel: AdvertisementViewModel?,
        val shouldShowGamificationFeedbackOnClose: Boolean,
        val currentRound: Int
)
