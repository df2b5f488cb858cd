/*
 * Supplies the favorites controller as a function object; each invoke builds a new
 * FavoriteMessagePresenter typed as AddAndRemoveController.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.favorite.addandremove.controller.AddAndRemoveController
import favorites.FavoriteMessagePresenter

internal object FavoritePresenterProvider : () -> AddAndRemoveController {
    override fun invoke(): AddAndRemoveController {
        return FavoriteMessagePresenter()
    }
}
