package com.selvoro.cartolafc.videocontent.controller

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.core.launchCoroutine
import app.error2.ErrorPresenter
import kotlinx.coroutines.Job
import loading.LoadingPresenter

class VideoContentController(
    val authManager: AuthRepository,
    val videoContentRepository: DependencyContainer,
    val tracker: Tracker,
    val loadingView: LoadingPresenter,
    val errorView: ErrorPresenter
) : ViewModel() {
    class Builder() {
        var authManager: AuthRepository? = null
        var videoContentRepository: DependencyContainer? = null
        var loadingView: LoadingPresenter? = null
        var errorView: ErrorPresenter? = null
        var tracker: Tracker? = null
    }

    fun fetchItems(): Job {
        return launchCoroutine(this) {
            try {
                // Clears any error from a previous attempt before the loader appears.
                errorView.hideError()
                loadingView.show()

                val authResult = authManager.fetchUser()

                val id = authResult.id
                val appId = "YOUR_FIREBASE_APP_ID"
                val installationId = tracker.fetchInstallationId()
                videoContentRepository.fetchVideoContent(
                    id,
                    "YOUR_VIDEO_CONTENT_KEY",
                    appId,
                    installationId
                )
            } catch (error: GetUserFailedException) {
                // Only GetUserFailedException is presented; any other failure from the tracker or
                // repository is not caught here.
                errorView.presentError(error)
            }
            finally {
                // Runs on success, on a handled error, on an uncaught error or on cancellation, so
                // the loader never stays visible.
                loadingView.hide()
            }
        }
    }
}
