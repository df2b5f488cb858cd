/*
 * Sends the favorite-limit-dialog-closed event through the fragment's favorite analytics when
 * invoked.
 */
package com.selvoro.cartolafc.lineupview.view

private class FavoriteLimitProDismiss(private val fragment: LineUpFragment) : () -> Unit {

    override fun invoke() {
        fragment.favoriteAnalytics.trackFavoriteLimitDialogClosed()
    }

}
