/*
 * Relays a full-screen ad's dismissal, after logging it, to the owning InterstitialLayout's
 * dismiss listener.
 */
package com.selvoro.cartolafc.advertisement.interstitial.view

import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback

class AdLoadedCallback(private val interstitialLayout: InterstitialLayout): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.d("InterstitialLayout", "closed")
        // With no listener set, the dismissal is only logged.
        interstitialLayout.onDismissListener?.invoke()
    }
}
