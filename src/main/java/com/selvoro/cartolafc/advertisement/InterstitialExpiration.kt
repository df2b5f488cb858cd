/*
 * Contract for deciding when an interstitial may appear and recording its display.
 */
package com.selvoro.cartolafc.advertisement

interface InterstitialExpiration {

    fun shouldShowInterstitial(): Boolean

    fun interstitialShown()
}
