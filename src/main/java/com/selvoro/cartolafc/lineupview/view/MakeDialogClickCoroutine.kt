/*
 * Saves the ad position as seen, waits for that save, then generates an automated lineup.
 */
package com.selvoro.cartolafc.lineupview.view

import app.ads.state.AdState

internal suspend fun makeDialogClickCoroutine(fragment: LineUpFragment, action: AdState) {
    // Throws ClassCastException unless action is AdState.Ready.
    fragment.controller.saveInterstitialSeen((action as AdState.Ready).position).join()
    fragment.controller.generateAutomatedLineUp()
}
