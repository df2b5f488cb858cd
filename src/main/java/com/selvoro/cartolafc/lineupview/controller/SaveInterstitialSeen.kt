/*
 * Passes the round fixed at construction to the controller's interstitial counter on each
 * invocation.
 */
package com.selvoro.cartolafc.lineupview.controller

class SaveInterstitialSeen(
    private val controller: LineUpController,
    private val currentRound: Int
) {
    suspend operator fun invoke() {
        controller.interstitialCounter.onIndexSelected(currentRound)
    }
}
