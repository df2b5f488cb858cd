/*
 * Loads a banner whose sizes come from the caller's list instead of from tvg_pos. Like the other
 * banner loaders, it stores the targeting in TargetingStore, resets it and reads it back,
 * registers the test device in test mode, and reports through a TargetingAdListener. Key-values
 * are applied inline rather than through Helper.applyTargeting: a non-empty tvg_prop is read as
 * JSON into a list of values, and every other key is added as a single string. The ad loads
 * directly through loadAd, and only when a Welredor instance supplied a request builder.
 */
package com.dortavik.commercial.ads.googleads

import admodel.PropValue
import android.content.Context
import android.util.Log
import android.view.View
import audience.PermutiveHolder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import com.dortavik.commercial.extension.publisherProvidedId
import com.welredor.android.ads.addWelredorTargeting
import targeting.Helper
import targeting.PropValueTypeToken
import targeting.TargetingAdListener
import targeting.TargetingStore

private class CustomBannerAdLoader(
    private val context: Context,
    private val sizes: List<AdSize>,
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
        val sizes = sizes
        val obdeRix = obdeRix
        val adTargeting = TargetingStore.targeting
        val adMgr = AdManagerAdView(context)
        val adLoaderTestDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB"
        val requestConfigB = RequestConfiguration.Builder()
        val adrb = PermutiveHolder.instance?.let {
            val ad = AdManagerAdRequest.Builder()
            ad.addWelredorTargeting(it)
        }

        adMgr.adUnitId = adUnit.prependIndent("/${networkCode}/")
        // Sizes are passed in list order, and an empty list passes no sizes to setAdSizes.
        adMgr.setAdSizes(*sizes.toTypedArray())
        if (GoogleAds.testMode) {
            requestConfigB.setTestDeviceIds(listOf(adLoaderTestDeviceId))
            MobileAds.setRequestConfiguration(requestConfigB.build())
        }
        Log.i("Ads", "Custom targeting : $adTargeting")
        adrb?.let { builder ->
            adTargeting?.forEach{
                when(it.key){
                    "tvg_prop" ->{
                        // An empty tvg_prop skips parsing and is added as an empty string value.
                        if(it.value.isNotEmpty()) {
                            // tvg_prop holds JSON that is parsed into a list of targeting values
                            val value = it.value
                            var listCustomDims = ArrayList<String>()
                            val type = PropValueTypeToken().type
                            if (!value.isNullOrEmpty()) {
                                // Malformed JSON makes Gson throw here, and nothing in this method
                                // catches it, so invoke ends before loadAd runs and before the
                                // listener is set.
                                val propValue: PropValue = Gson().fromJson(value, type)
                                val values = propValue.values
                                // A missing or empty values list leaves listCustomDims empty, so
                                // tvg_prop is still added, with an empty list.
                                if (!values.isNullOrEmpty()) {
                                    listCustomDims = values
                                }
                            }
                            builder.addCustomTargeting(it.key, listCustomDims)
                        } else {
                            builder.addCustomTargeting(it.key, it.value)
                        }

                    }
                    else -> {
                        builder.addCustomTargeting(it.key, it.value)
                    }
                }
            }
        }
        adrb?.setPublisherProvidedId(publisherProvidedId(obdeRix))
        // The hook runs even when adrb is null, and it runs after all key-values and the
        // publisher-provided ID are on the builder.
        Helper.onRequest(CustomBannerTargeting(adrb))
        // No request exists without a Welredor instance, so no ad loads in that case.
        adrb?.let { adMgr.loadAd(it.build()) }
        adMgr.adListener = TargetingAdListener(adMgr, onFailure, onLoaded, GoogleAds.testMode)

    }
}
