package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.melvivo.controller.FavoriteController
import app.athlete.detail.MelviVoPresenter

object ToolbarPresenterFactory : () -> FavoriteController {

    override fun invoke(): FavoriteController {
        // Returns a new MelviVoPresenter, typed as FavoriteController, on each call.
        return MelviVoPresenter()
    }
}
