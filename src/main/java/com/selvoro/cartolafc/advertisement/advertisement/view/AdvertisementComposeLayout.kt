/*
 * Shows a banner ad in Compose by wrapping an Ad Manager banner view in AndroidView, with a gray
 * placeholder text in preview or inspection mode. The view model supplies padding resource ids, ad
 * sizes, the ad unit id and targeting pairs. The factory applies them to the view and attaches a
 * listener that logs failures. It then loads one request built from both targeting collections,
 * the Welredor SDK targeting and the publisher-provided id. dimensionToPx resolves the padding
 * resources to pixels and turns a missing id into zero.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.advertisement.R
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welredor.android.ads.addWelredorTargeting

@Composable
internal fun AdvertisementLayout(
    modifier: Modifier = Modifier,
    adViewModel: AdvertisementViewModel,
    enabledBgColor: Boolean = false
) {
    // Previews cannot run the ads SDK, so a labeled light-gray box is drawn instead and the
    // function returns before any view is created.
    if (LocalInspectionMode.current) {
        Text(
            "Advertisement Here",
            modifier = modifier
                .fillMaxWidth()
                .background(Color.LightGray)
                .padding(2.dp, 6.dp),
            color = Color.Black,
            textAlign = TextAlign.Center
        )
        return
    }

    // Only a factory is passed, with no update block, so the padding, sizes, unit id and request
    // are applied once when the view is created; later changes to adViewModel do not reach an
    // existing view.
    AndroidView(
        factory = { context ->
            var shouldRefresh = true
            return@AndroidView AdManagerAdView(context).apply {
                Log.d("AdvertisementLayout", adViewModel.toString())
                this.setPadding(context.dimensionToPx(adViewModel.marginStartResId),
                    context.dimensionToPx(adViewModel.marginTopResId),
                    context.dimensionToPx(adViewModel.marginEndResId),
                    context.dimensionToPx(adViewModel.marginBottomResId))

                // The list is spread into the vararg so every listed size is offered for this
                // slot.
                setAdSizes(*adViewModel.sizes.toTypedArray())
                adUnitId = adViewModel.adUnitId
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        shouldRefresh = true
                        Log.d("AdvertisementLayout", "loaded fail. error code ${loadAdError.code} ${loadAdError.message}")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        shouldRefresh = false
                    }
                }
                if (enabledBgColor) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.ds_white_100))
                }
                if (shouldRefresh) {
                    shouldRefresh = false
                    val adRequestBuilder = AdManagerAdRequest.Builder()
                    // Map entries are added first, then the optional list pairs; a null list adds
                    // nothing.
                    for ((key, value) in adViewModel.dimens) {
                        adRequestBuilder.addCustomTargeting(key, value)
                    }
                    adViewModel.dimensList?.forEach {
                        adRequestBuilder.addCustomTargeting(it.key, it.value)
                    }

                    adRequestBuilder.addWelredorTargeting(WelredorSDK.welredor)
                    adRequestBuilder.setPublisherProvidedId(adViewModel.publisherProviderId)
                    val adRequestManager = adRequestBuilder.build()
                    loadAd(adRequestManager)
                }
            }
        },
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * Resolves a dimension resource to pixels and truncates the float, so 12.75px becomes 12; a null
 * id gives zero padding.
 */
internal fun Context.dimensionToPx(marginStartResId: Int?): Int {
    return marginStartResId?.let { resources.getDimension(it).toInt() } ?: 0
}
