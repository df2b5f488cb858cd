/*
 * Each call supplies a new FavoriteMessagePresenter, exposed as an AddAndRemoveController.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.favorite.addandremove.controller.AddAndRemoveController
import favorites.FavoriteMessagePresenter

internal object FavoritePresenterProvider : () -> AddAndRemoveController {
    override fun invoke(): AddAndRemoveController {
        return FavoriteMessagePresenter()
    }
}
