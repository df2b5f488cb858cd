/*
 * Tap handler that first calls inject on the activity's injectedService with the activity, then
 * records a know-more click.
 */
package com.selvoro.cartolafc.league.detail.classic

internal class LineupStatusClickHandler(private val activity: LordeTiaActivity) : () -> Unit {
    override fun invoke() {
        activity.injectedService.inject(activity)
        activity.betaLabelAnalyticsController.trackKnowMoreClick()
    }
}
