/*
 * Sends only the favorite limit dialog closed analytics event.
 */
package com.selvoro.cartolafc.lineupview.view

internal class OnClickFavoriteOnLimitFreeAnalyticsAction(
    private val fragment: LineUpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.favoriteAnalytics.trackFavoriteLimitDialogClosed()
    }
}
