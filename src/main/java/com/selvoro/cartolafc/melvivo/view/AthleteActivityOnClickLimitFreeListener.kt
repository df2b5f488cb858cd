/*
 * Configures the free-plan favorite limit dialog view with the limit and two callbacks, then
 * returns true.
 */
package com.selvoro.cartolafc.melvivo.view

import android.view.MenuItem
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins

class AthleteActivityOnClickLimitFreeListener(
    private val activity: AthleteActivity,
    private val limit: Int
) :
    (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem) : Boolean {

        // If the view behind value is null, nothing is configured, but the handler still returns
        // true.
        activity.favoriteFreeLimitDialogComposeView.value?.apply {
            this.limit = this@AthleteActivityOnClickLimitFreeListener.limit
            // The pro touch point uses the same FAVORITE_ADD_ON_LIMIT origin id for navigation and
            // for tracking.
            this.onTouchPointProClick = {
                activity.touchpointNavigator.value.launch(activity, TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId)
                activity.touchpointAnalyticsController.value.trackOrigin(TouchPointOrigins.FAVORITE_ADD_ON_LIMIT.originId)
            }
            this.onClick = {
                activity.favoriteAnalyticsController.value.trackFavoriteLimitDialogClosed()
            }
        }

        return true
    }
}
