/*
 * Hosts a banner ad in a FrameLayout for classic view hierarchies. configure builds a fresh Ad
 * Manager view when the model is pro or the layout was never configured, collapses the layout to
 * zero height, and posts a load. requestBids first asks Prebid for demand and then loads the
 * request whatever the result. The shared LayoutAdListener expands the layout on success and
 * raises pendingLoad on failure, so the next configure call retries, and loadAdListener receives
 * the outcome.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.advertisement.R
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welredor.android.ads.addWelredorTargeting
import kotlin.jvm.JvmOverloads

class AdvertisementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    internal lateinit var adView: AdManagerAdView
    var loadAdListener: AdListener2? = null
    internal var configured: Boolean = false
    /**
     * Starts true so the first configure loads; only configure and LayoutAdListener change it.
     */
    internal var pendingLoad: Boolean = true
    /**
     * Created once per layout and reused across rebuilt ad views, so every request reports back to
     * this same layout.
     */
    private val adListener: LayoutAdListener by lazy { LayoutAdListener(this) }

    fun applyBackgroundColor() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.ds_white_100))
    }

    fun Int?.toPixels(): Int {
        return this?.let { resources.getDimension(it).toInt() } ?: defaultValue
    }

    fun configure(adViewModel: AdvertisementViewModel) {
        // A pro model always rebuilds the ad view; otherwise only the first call builds it and
        // later calls reuse the existing one.
        if (adViewModel.isPro || !configured) {
            configured = true
            pendingLoad = true
            Log.d("AdvertisementLayout", adViewModel.toString())

            setPadding(
                adViewModel.marginStartResId.toPixels(),
                adViewModel.marginTopResId.toPixels(),
                adViewModel.marginEndResId.toPixels(),
                adViewModel.marginBottomResId.toPixels()
            )

            // Collapsed until an ad is loaded
            layoutParams.height = 0

            adView = AdManagerAdView(context)
            adView.setAdSizes(*adViewModel.sizes.toTypedArray())
            adView.adUnitId = adViewModel.adUnitId
            removeAllViews()
            addView(adView)

            // addView gives the child default FrameLayout params, which makes this cast hold;
            // centering keeps the banner in the middle when the layout is wider than the ad.
            val viewParams = adView.layoutParams as FrameLayout.LayoutParams
            viewParams.gravity = Gravity.CENTER
        }
        // The flag is cleared before posting, so repeated calls without a rebuild queue one request. A failed load
        // sets it again, so the next call retries.
        if (pendingLoad) {
            pendingLoad = false
            // Posting defers the request to the view's message queue, so it runs after the new
            // adView has been attached.
            post { requestBids(this, adViewModel) }
        }
    }

    companion object {
        const val defaultValue: Int = 0

        fun requestBids(adLayout: AdvertisementLayout, adViewModel: AdvertisementViewModel) {
            val bidder: org.prebid.mobile.AdUnit = org.prebid.mobile.BannerAdUnit()
            adLayout.adView.adListener = adLayout.adListener
            val request = buildAdRequest(adViewModel)
            // The callback loads the ad for every result code, so a failed bid still leads to a
            // normal ad request.
            bidder.fetchDemand(request) { resultCode ->
                Log.d("AdvertisementLayout", "Result Code: $resultCode")
                adLayout.adView.loadAd(request)
            }
        }

        fun loadAdDirectly(adLayout: AdvertisementLayout, adViewModel: AdvertisementViewModel) {
            adLayout.adView.adListener = adLayout.adListener
            val request = buildAdRequest(adViewModel)
            adLayout.adView.loadAd(request)
        }

        fun buildAdRequest(adViewModel: AdvertisementViewModel): AdManagerAdRequest {
            val adRequestBuilder = AdManagerAdRequest.Builder()
            for ((key, value) in adViewModel.dimens) {
                adRequestBuilder.addCustomTargeting(key, value)
            }
            adViewModel.dimensList?.forEach {
                adRequestBuilder.addCustomTargeting(it.key, it.value)
            }
            adRequestBuilder.setPublisherProvidedId(adViewModel.publisherProviderId)
            adRequestBuilder.addWelredorTargeting(WelredorSDK.welredor)
            return adRequestBuilder.build()
        }
    }
}
