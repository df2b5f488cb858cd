/*
 * Calls the same tracking method as the free variant, so the recorded event is identical for both.
 */
package com.selvoro.cartolafc.market.starter.view

class FavoriteProUnderstoodListener(private val activity: StarterMarketActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            favoriteTracker().trackFavoriteKnowMoreUnderstood()
        }
    }
}
