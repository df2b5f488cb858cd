package com.selvoro.cartolafc.customization.crest.crest.controller

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun CrestController.save(
    formatId: Int,
    patternId: Int,
    ornamentId: Int,
    backgroundColor: String,
    primaryColor: String,
    secondaryColor: String,
    borderColor: String
) = withContext(Dispatchers.Main) {
    // The presenter's LiveData is set on the main thread; the editor's requests suspend.
    try {
        view.hideErrors()
        view.presentLoading()
        // Passed in the order CrestEditorImpl reads them: format, pattern, ornament, then colours.
        crestEditor.saveCrest(
            formatId,
            patternId,
            ornamentId,
            backgroundColor.replace("#", ""),
            primaryColor.replace("#", ""),
            secondaryColor.replace("#", ""),
            borderColor.replace("#", "")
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
