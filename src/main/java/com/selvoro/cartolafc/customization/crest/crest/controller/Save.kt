package com.selvoro.cartolafc.customization.crest.crest.controller

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import java.io.IOException

internal suspend fun CrestController.save(
    formatId: Int,
    patternId: Int,
    ornamentId: Int,
    backgroundColor: String,
    primaryColor: String,
    secondaryColor: String,
    borderColor: String
) {
    try {
        view.hideErrors()
        view.presentLoading()
        crestEditor.saveCrest(
            formatId = formatId,
            patternId = patternId,
            ornamentId = ornamentId,
            backgroundColor = backgroundColor.stripHashes(),
            primaryColor = primaryColor.stripHashes(),
            secondaryColor = secondaryColor.stripHashes(),
            borderColor = borderColor.stripHashes()
        )
        // The cache is cleared only after saveCrest returns, so a failed save leaves cached team
        // data intact.
        teamRepository.clearCache()
        // The callback and onComplete run only after both the save and the cache clear succeed.
        completionCallback.execute()
        view.onComplete()
    } catch (e: IOException) {
        view.showError()
    } catch (e: ProItemWithFreeUserException) {
        // A pro item chosen by a free user is shown as unavailable rather than as a generic error.
        view.showUnavailable()
    } finally {
        view.hideLoading()
    }
}
