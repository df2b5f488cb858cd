/*
 * Saves the chosen collar, pattern and colors, then clears the team cache and runs the refresher
 * before signalling completion, with loading shown throughout.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import java.io.IOException

suspend fun ShirtController.saveBody(
    collarId: Int,
    patternId: Int,
    backgroundColor: String,
    primaryColor: String,
    secondaryColor: String
) {
    try {
        view.clearErrors()
        view.presentLoading()

        // Every '#' is removed from the colors, so "#FF0000" is sent as "FF0000".
        shirtEditor.saveShirt(
            collarId,
            patternId,
            backgroundColor.replace("#", ""),
            primaryColor.replace("#", ""),
            secondaryColor.replace("#", "")
        )

        // The cache clear, refresh and completion run only after saveShirt returns normally.
        teamRepository.clearCache()

        refresher.execute()
        view.onComplete()
    } catch (e: IOException) {
        view.showError()
    } catch (ex: ProItemWithFreeUserException) {
        // A pro-item exception reuses the same error view that the availability check shows.
        view.showProItemError()
    } finally {
        view.hideLoading()
    }
}
