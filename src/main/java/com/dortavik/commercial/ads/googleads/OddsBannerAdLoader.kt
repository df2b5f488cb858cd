/*
 * Loads a banner into a new AdManagerAdView through the same steps as BannerAdLoader, but with no
 * Prebid setup or queue and with its own narrower size table. The caller's targeting is stored in
 * TargetingStore and reset before it is read back. Welredor targeting, the stored key-values and
 * the publisher-provided ID go onto the request builder, and Helper.onRequest sees that builder
 * before loadAd is called directly on the view. Results reach onFailure and onLoaded through a
 * TargetingAdListener.
 */
package com.dortavik.commercial.ads.googleads

import android.content.Context
import android.view.View
import audience.PermutiveHolder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortavik.commercial.extension.publisherProvidedId
import com.welredor.android.ads.addWelredorTargeting
import targeting.Helper
import targeting.TargetingAdListener
import targeting.TargetingStore

private class OddsBannerAdLoader(
    private val context: Context,
    private val obdeRix: String?,
) : (String, String, HashMap<String, String>, (LoadAdError) -> Unit, (View) -> Unit) -> Unit {
    override fun invoke(
        networkCode: String,
        adUnit: String,
        targeting: HashMap<String, String>,
        onFailure: (LoadAdError) -> Unit,
        onLoaded: (View) -> Unit
    ) {
        TargetingStore.targeting = targeting
        TargetingStore.reset()
        val context = context
        val obdeRix = obdeRix
        val adTargeting = TargetingStore.targeting
        val adMgr = AdManagerAdView(context)
        val adLoaderTestDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB"
        val requestConfigB = RequestConfiguration.Builder()
        val adrb = PermutiveHolder.instance?.let {
            val ad = AdManagerAdRequest.Builder()
            ad.addWelredorTargeting(it)
        }

        // As in the other loaders, networkCode "1234" and adUnit "odds" give "/1234/odds".
        adMgr.adUnitId = adUnit.prependIndent("/${networkCode}/")
        // Only HOME1_M and EXTRA_M have their own size sets; any other value, including a missing
        // tvg_pos, gets the 320x50 BANNER and the 320x100 LARGE_BANNER.
        when (adTargeting["tvg_pos"]) {
            "HOME1_M" -> adMgr.setAdSizes(
                AdSize.LARGE_BANNER,
                AdSize.BANNER,
                AdSize.FLUID
            )
            "EXTRA_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            else -> adMgr.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        }
        // In test mode, the device is registered globally on MobileAds before the request is
        // built.
        if (GoogleAds.testMode) {
            requestConfigB.setTestDeviceIds(listOf(adLoaderTestDeviceId))
            MobileAds.setRequestConfiguration(requestConfigB.build())
        }
        adrb?.let { b -> Helper.applyTargeting(b, adTargeting) }
        adrb?.setPublisherProvidedId(publisherProvidedId(obdeRix))
        Helper.onRequest(OddsBannerTargeting(adrb))
        // Skipped when there is no Welredor instance, which leaves the view without an ad.
        adrb?.let { adMgr.loadAd(it.build()) }
        adMgr.adListener = TargetingAdListener(adMgr, onFailure, onLoaded, GoogleAds.testMode)

    }
}
