/*
 * Requests a custom-format native ad and passes its headline, body, width and height as strings,
 * plus its click action, to onContent, or calls onError. A local NativeAdLoadedListener bridges
 * the AdLoader callbacks to those two lambdas and is passed, wrapped, to both the success handler
 * and the ad listener. Targeting is read from TargetingStore after the caller's map is stored and
 * reset. It is applied with Helper.applyTargeting, and then the publisher-provided ID is set
 * before the request is built and loaded.
 */
package com.dortavik.commercial.ads.googleads

import admodel.NativeAdContent
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortavik.commercial.extension.publisherProvidedId
import targeting.Helper
import targeting.TargetingStore

private class NativeAdLoader(
    private val context: Context,
    private val obdeRix: String?
) : (String, String, HashMap<String, String>, (String, String, String, String, onImpressionAction: () -> Unit) -> Unit, () -> Unit) -> Unit {
    override fun invoke(
        networkCode: String,
        adUnit: String,
        targeting: HashMap<String, String>,
        onContent: (String, String, String, String, onImpressionAction: () -> Unit) -> Unit,
        onError: () -> Unit
    ) {
        TargetingStore.targeting = targeting
        TargetingStore.reset()
        val context = context
        val obdeRix = obdeRix
        val onNativeAdLoadedListener = object : NativeAdLoadedListener {
            override fun onAdLoaded(adContent: NativeAdContent) {
                onContent(
                    adContent.headline,
                    adContent.body,
                    adContent.width.toString(),
                    adContent.height.toString(),
                    adContent.onClick
                )
                // The impression is recorded as soon as the content has been handed to onContent,
                // whether or not the caller displays it.
                adContent.onImpression()
            }

            override fun onError() {
                onError.invoke()
            }

        }
        val adTargeting = TargetingStore.targeting

        val adUnitPath = adUnit.prependIndent("/${networkCode}/")
        // The custom format ID is fixed, and the null third argument registers no custom click
        // listener; image assets come back as URLs instead of being downloaded.
        val adLoader = AdLoader.Builder(context, adUnitPath)
            .forCustomFormatAd(
                "10158493",
                NativeAdOnSuccess(NativeAdSuccessCallback(onNativeAdLoadedListener)),
                null
            )
            .withAdListener(NativeAdListener(onNativeAdLoadedListener))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .build()
            )
            .build()
        // Unlike the banner loaders, this request is built without Welredor, so it loads even
        // when no Welredor instance exists.
        val adManagerRequestB = AdManagerAdRequest.Builder().apply {
            Helper.applyTargeting(this, adTargeting)
        }
        // Helper.onRequest sees the builder before the publisher-provided ID is added on the next
        // line.
        Helper.onRequest(NativeAdTargeting(adManagerRequestB))
        adManagerRequestB.setPublisherProvidedId(publisherProvidedId(obdeRix))
        adLoader.loadAd(adManagerRequestB.build())
    }
}
