/*
 * Each call returns a new FavoritesViewModel, typed as FavoritesView.
 */
package com.selvoro.cartolafc.market.starter.view

import league.favorites.FavoritesView
import league.favorites.FavoritesViewModel

internal object FavoriteFilterPresenterProvider : () -> FavoritesView {

    override fun invoke(): FavoritesView {
        return FavoritesViewModel()
    }
}
