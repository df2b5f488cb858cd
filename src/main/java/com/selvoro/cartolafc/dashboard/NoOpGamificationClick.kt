/*
 * Takes a MissionState and does nothing, matching the listener type GamificationContent expects.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.gamification.view.MissionState

internal object NoOpGamificationClick : (MissionState) -> Unit {
    override operator fun invoke(p1: MissionState) {
        // no op
    }
}
