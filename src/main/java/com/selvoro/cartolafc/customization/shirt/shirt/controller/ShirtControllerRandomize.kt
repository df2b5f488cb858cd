/*
 * Shows a randomized shirt with freshly fetched formats, and exceptions are not caught here.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller

suspend fun ShirtController.randomizeBody() {
    val shirtFormats = interactor.get()
    val shirt = shirtRandomizer.randomizeShirt()

    view.showShirt(shirt, shirtFormats)
}
