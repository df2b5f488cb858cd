/*
 * Banner ad container that creates a PublisherAdView in build, requests an ad in loadAd and stays
 * at zero height until an ad arrives. Call build first, because loadAd uses the lateinit adView,
 * and the view must already have layout params. shouldLoadAd allows one request per built ad view
 * and reopens after a failure so that the next loadAd retries.
 */
package com.selvoro.cartolafc.advertisement.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.selvoro.cartolafc.advertisement.AdvertisementPrepare
import com.selvoro.cartolafc.advertisement.R
import com.selvoro.core.AdPageType
import com.selvoro.domain.AdvertisementSizeEntity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class CustomViewAdvertising @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val advertisementPrepare by inject<AdvertisementPrepare>()
    private lateinit var adView: PublisherAdView
    private var shouldLoadAd = true

    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            // The view stays collapsed until an ad is available
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reopens the gate so the next loadAd call sends a new request.
        override fun onAdFailedToLoad(errorCode: Int) {
            super.onAdFailedToLoad(errorCode)
            shouldLoadAd = true
        }
    }

    @JvmOverloads
    fun build(
        entity: AdvertisementSizeEntity? = null,
        paddingTop: Int? = null, paddingBottom: Int? = null,
        paddingLeft: Int? = null, paddingRight: Int? = null
    ) {

        setPadding(paddingLeft ?: 0, paddingTop ?: 0, paddingRight ?: 0, paddingBottom ?: 0)

        // Collapses the container; onAdLoaded in the listener restores WRAP_CONTENT.
        layoutParams.height = 0
        val adSize = getAdSize(entity)
        adView = PublisherAdView(context)
        // A fresh ad view has never been requested, so loading is allowed again even if a request
        // for the old view was still pending.
        shouldLoadAd = true
        adView.setAdSizes(adSize)
        adView.adUnitId = "/00000000/AD_UNIT_ID_PLACEHOLDER"
        removeAllViews()
        addView(adView)
        (adView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    fun enableBgColor() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.cinza_publicidade))
    }

    @JvmOverloads
    fun loadAd(adPageType: AdPageType, tvgPos: String? = null) {
        // The request runs later on the UI thread through post, but the flag is cleared now, so
        // repeated calls before it runs send only one request.
        if (shouldLoadAd) {
            post {
                adView.loadAd(buildPublisherAdRequest(adPageType, tvgPos))
                adView.adListener = adListener
            }
            shouldLoadAd = false
        }
    }

    private fun buildPublisherAdRequest(
        adPageType: AdPageType,
        tvgPos: String?
    ): PublisherAdRequest {
        // With no tvgPos, the single-argument overload is used instead.
        return tvgPos?.let {
            advertisementPrepare.buildPublisherAdRequest(
                adPageType,
                it
            )
        } ?: advertisementPrepare.buildPublisherAdRequest(adPageType)

    }

    /**
     * A null entity gives the standard AdSize.BANNER. Otherwise the entity's width and height are
     * used as given, for example 300 by 250.
     */
    private fun getAdSize(entity: AdvertisementSizeEntity?): AdSize {
        if (entity != null) {
            return AdSize(entity.width, entity.height)
        }

        return AdSize.BANNER
    }
}
