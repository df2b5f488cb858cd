/*
 * Each time the observed flag is true, asks the fragment's interstitial controller to check
 * whether an interstitial should be shown.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController

class InterstitialAdObserver(private val lineUpFragment: LineUpFragment) : Observer<Boolean> {
    override fun onChanged(requestPermission: Boolean?) {
        // A null emission is treated as false.
        val shouldTryToShowInterstitial = requestPermission ?: false
        if (shouldTryToShowInterstitial) {
            (lineUpFragment.interstitialController.value as InterstitialController).checkIfShowInterstitial()
        }
    }
}
