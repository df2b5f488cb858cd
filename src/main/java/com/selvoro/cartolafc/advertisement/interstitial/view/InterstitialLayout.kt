/*
 * A view that requests an interstitial ad from Google Mobile Ads. loadAd builds an ad manager
 * request from the config's targeting dimensions, publisher-provided ID and Welredor targeting. It
 * then passes that request and the ad unit ID to InterstitialAd.load, with
 * InterstitialAdLoadCallback2 given this layout and the activity. Callers set onLoadedListener and
 * onDismissListener, and AdLoadedCallback reads the dismiss listener when the ad closes.
 */
package com.selvoro.cartolafc.advertisement.interstitial.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.welredor.android.ads.addWelredorTargeting
import org.koin.core.KoinComponent

class InterstitialLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, 0), KoinComponent {

    var onDismissListener: (() -> Unit)? = null
    var onLoadedListener: (() -> Unit)? = null
    /**
     * Lazy, so each layout creates one AdLoadedCallback, on first access.
     */
    val adLoadedListener by lazy { AdLoadedCallback(this) }

    fun loadAd(
            config: InterstitialConfig,
            fragmentActivity: FragmentActivity
    ) {
        val customTargetingPairsDimens = AdManagerAdRequest.Builder()
        val dimensions = config.dimens
        Log.d("InterstitialLayout", "$dimensions")
        // All targeting, including the publisher ID and Welredor data, must be added before
        // build(), which runs once below.
        dimensions.forEach {
            // Each dimension entry is destructured into its first and second components as the
            // targeting key and value.
            val (key, value) = it
            customTargetingPairsDimens.addCustomTargeting(key, value)
        }
        customTargetingPairsDimens.setPublisherProvidedId(config.publisherProviderId)
        customTargetingPairsDimens.addWelredorTargeting(WelredorSDK.welredor)
        InterstitialAd.load(
                context,
                config.adUnitId,
                customTargetingPairsDimens.build(),
                InterstitialAdLoadCallback2(
                        this,
                        fragmentActivity
                )
        )
    }
}
