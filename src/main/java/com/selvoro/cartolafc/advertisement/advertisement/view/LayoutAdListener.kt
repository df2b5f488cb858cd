/*
 * Feeds Ad Manager load outcomes back into AdvertisementLayout. On success it expands the layout
 * to wrap content and clears pendingLoad. On failure it sets pendingLoad so configure retries, and
 * either outcome is passed to the layout's optional loadAdListener.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class LayoutAdListener(private val adLayout: AdvertisementLayout) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        adLayout.pendingLoad = true
        Log.d("AdvertisementLayout", "loaded fail. error code ${loadAdError.code} ${loadAdError.message}")
        adLayout.loadAdListener?.onFailure()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Undoes the zero height set in configure so the loaded banner becomes visible.
        adLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adLayout.pendingLoad = false
        adLayout.loadAdListener?.onSuccess()
    }
}
