/*
 * Reports through the activity's favorite tracker that the user acknowledged the favorite "know
 * more" message.
 */
package com.selvoro.cartolafc.market.starter.view

class FavoriteFreeUnderstoodListener(private val activity: StarterMarketActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            favoriteTracker().trackFavoriteKnowMoreUnderstood()
        }
    }
}
