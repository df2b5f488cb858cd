/*
 * Sends the same closed event as OnClickFavoriteOnLimitFreeAnalyticsAction, so both report
 * identically.
 */
package com.selvoro.cartolafc.lineupview.view

internal class OnClickFavoriteOnLimitProAnalyticsAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.favoriteAnalytics.trackFavoriteLimitDialogClosed()
    }
}
