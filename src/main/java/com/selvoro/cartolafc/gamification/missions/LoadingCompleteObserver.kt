/*
 * Runs the activity's loading-finished steps whenever the observed Boolean changes to false.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.lifecycle.Observer

class LoadingCompleteObserver(private val activity: MissionsActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null and true do nothing; only an explicit false proceeds.
        if (value == false) {
            with(activity) {
                eventBus.value.onLoadingFinished(activity)
                participationStateHolder.value.hasData.j(participationObserver.value)
            }
        }
    }
}
