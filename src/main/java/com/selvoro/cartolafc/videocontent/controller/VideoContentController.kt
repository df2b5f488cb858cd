/*
 * Loads video content for the signed-in user inside the ViewModel's coroutine scope. fetchItems
 * first clears any error and shows the loader. It then fetches the user and a device id and passes
 * them to the content state holder. A failed user fetch goes to the error presenter, and the
 * loader is hidden whatever the outcome.
 */
package com.selvoro.cartolafc.videocontent.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.tracker.Tracker
import app.error2.ErrorPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.VideoContentDateState
import ui.progress.VisibilityController

class VideoContentController(
    val authManager: Auth,
    val videoContentRepository: VideoContentDateState,
    val tracker: Tracker,
    val loadingView: VisibilityController,
    val errorView: ErrorPresenter
) : ViewModel() {
    /**
     * Each property must be assigned before it is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    class Builder() {
        lateinit var auth: Auth
        lateinit var videoContentDateStateHolder: VideoContentDateState
        lateinit var loadingStateHolder: VisibilityController
        lateinit var errorStateHolder: ErrorPresenter
        lateinit var gaTracker: Tracker
    }

    /**
     * Returns the launched Job so callers can cancel or join it; clearing the ViewModel cancels it
     * too.
     */
    fun fetchItems(): Job {
        return viewModelScope.launch {
            try {
                errorView.hideError()
                loadingView.show()

                val authResult = authManager.fetchUser()

                val id = authResult.obdeRix
                val appId = "YOUR_FIREBASE_APP_ID"
                val installationId = tracker.fetchDeviceId()
                videoContentRepository.fetchVideoContent(
                    id,
                    "YOUR_VIDEO_CONTENT_KEY",
                    appId,
                    installationId
                )
            } catch (error: GetUserFailedException) {
                // Only GetUserFailedException is presented here; any other exception propagates
                // once the finally block has run.
                errorView.presentError(error)
            }
            finally {
                // Runs after success, after the caught failure and on cancellation, so the loader
                // is hidden in each case.
                loadingView.hide()
            }
        }
    }
}
