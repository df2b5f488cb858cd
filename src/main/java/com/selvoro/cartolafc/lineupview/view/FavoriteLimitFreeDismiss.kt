/*
 * Reports that the favorite limit dialog was closed, through the fragment's favorite analytics.
 */
package com.selvoro.cartolafc.lineupview.view

private class FavoriteLimitFreeDismiss(private val fragment: LineUpFragment) : () -> Unit {

    override fun invoke() {
        fragment.favoriteAnalytics.trackFavoriteLimitDialogClosed()
    }

}
