/*
 * Handles a failed banner ad load by logging it, dropping the manager's banner view and resetting
 * its retry count to zero.
 */
package com.dortavik.multicontent.presentation.managers

import android.util.Log
import com.google.android.gms.ads.LoadAdError

internal class StickyBannerManagerOnAdLoadError(
    private val manager: StickyBannerManager
) : Function1<LoadAdError, Unit> {
    override fun invoke(error: LoadAdError) {
        Log.e("StickyBannerManager", "Failed to load Sticky Banner ad.")
        manager.bannerView = null
        manager.retryCount = 0
    }
}
