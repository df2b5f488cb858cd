/*
 * Fetches shirt formats and then the current shirt before showing both, and an IOException from
 * either call shows the load error.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller

import java.io.IOException

suspend fun ShirtController.loadShirts() {
    try {
        val shirtFormats = interactor.get()
        val shirt = shirtEditor.loadShirt()

        view.showShirt(shirt, shirtFormats)
    } catch (e: IOException) {
        view.showLoadError()
    }

}
