/*
 * Loads a display ad into a new AdManagerAdView for a network code and ad unit, with the allowed
 * sizes chosen by the tvg_pos targeting value. Each call stores the caller's targeting in the
 * shared TargetingStore, resets it, and then reads it back, so the values applied are whatever
 * reset leaves in place. Prebid settings are written to PrebidMobile's static fields before a
 * Prebid request is created and queued on GoogleAds.pendingRequests. When a Welredor instance
 * exists, a request builder carries Welredor targeting, the stored key-values and the
 * publisher-provided ID, and is handed to the Prebid request with the view. Results reach the
 * caller through a TargetingAdListener that wraps onFailure and onLoaded.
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
import org.prebid.mobile.DemandFetcher
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.b_2
import org.prebid.mobile.d_2
import targeting.Helper
import targeting.TargetingAdListener
import targeting.TargetingStore

private class BannerAdLoader(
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
        // Prebid server configuration
        PrebidMobile.e = Host.RUBICON
        PrebidMobile.b = false
        PrebidMobile.a = 2000
        // The account string embeds GoogleAds.label, and the same label also appears in the
        // impression config name below.
        PrebidMobile.d = "ACCOUNT_ID-${GoogleAds.label}"
        PrebidMobile.b(context)
        val adMgr = AdManagerAdView(context)
        val adLoaderTestDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB"
        val requestConfigB = RequestConfiguration.Builder()
        val pbReq: b_2 = d_2("ACCOUNT_ID-imp-${GoogleAds.label}_app-300x250")
        // Without a Welredor instance, adrb is null. Then no targeting or publisher ID is applied
        // and no ad load starts, yet pbReq is still queued and the listener is still set.
        val adrb = PermutiveHolder.instance?.let {
            val ad = AdManagerAdRequest.Builder()
            ad.addWelredorTargeting(it)
        }


        // prependIndent prefixes each line, so networkCode "1234" and adUnit "home/top" give
        // "/1234/home/top", while an empty adUnit gives just "/1234/".
        adMgr.adUnitId = adUnit.prependIndent("/${networkCode}/")
        // A missing key or an unlisted position falls back to the 300x250 medium rectangle alone,
        // and HOME1_M is the widest set with four sizes.
        when (adTargeting["tvg_pos"]) {
            "MATERIA_TOPO_M" -> adMgr.setAdSizes(
                AdSize.BANNER,
                AdSize.LARGE_BANNER
            )

            "HOME1_M" -> adMgr.setAdSizes(
                AdSize.MEDIUM_RECTANGLE,
                AdSize.LARGE_BANNER,
                AdSize.BANNER,
                AdSize.FLUID
            )
            "HOME2_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            "VOTACAO" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            "MATERIA_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            "MATERIA1_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            "MATERIA2_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            "EXTRA_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            "FEED" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            "INSERT" -> adMgr.setAdSizes(AdSize.FLUID)
            "FEED_M" -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
            else -> adMgr.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        }
        // The test device list is set globally on MobileAds and only when test mode is on; this
        // method does not clear it when test mode is off.
        if (GoogleAds.testMode) {
            requestConfigB.setTestDeviceIds(listOf(adLoaderTestDeviceId))
            MobileAds.setRequestConfiguration(requestConfigB.build())
        }
        adrb?.let { b -> Helper.applyTargeting(b, adTargeting) }
        adrb?.setPublisherProvidedId(publisherProvidedId(obdeRix))
        // Helper.onRequest is called even when adrb is null, with the null builder wrapped in
        // BannerAdTargeting.
        Helper.onRequest(BannerAdTargeting(adrb))
        pbReq.d = 100000
        val fetcher: DemandFetcher? = pbReq.c
        fetcher?.c(100000)
        GoogleAds.pendingRequests.add(pbReq)
        // The ad is loaded once the Prebid demand request completes
        adrb?.let { b -> pbReq.a(b, AnalyticsEventBuilder(adMgr, b)) }
        // The listener is the only path to onFailure and onLoaded, and it is set last, after the
        // request has been handed over.
        adMgr.adListener = TargetingAdListener(adMgr, onFailure, onLoaded, GoogleAds.testMode)

    }
}
