/*
 * Object usable as a no-argument function; each invoke returns a new FavoriteMessagePresenter in
 * the AddAndRemoveController role.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.favorite.addandremove.controller.AddAndRemoveController
import favorites.FavoriteMessagePresenter

object AthleteActivityFavoritePresenterFactory : () -> AddAndRemoveController {
    override fun invoke(): AddAndRemoveController {
        return FavoriteMessagePresenter()
    }
}
