/*
 * Runs profile selection off the calling thread and reports the result to the view. It calls
 * onRetry after success and onError with the thrown exception on failure.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.profileselection.grid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.ProfileGridItem

internal class ProfileSelectionGridPresenter(
    private val view: ProfileSelectionGridErrorListener,
    interactor: ProfileSelectionGridInteractor
) : ProfileSelectionGridActions {

    private val interactor: ProfileSelectionGridSelectionHandler = interactor

    override suspend fun selectProfile(item: ProfileGridItem) {
        // Both the interactor work and the view callbacks run on the IO dispatcher, not the
        // caller's thread.
        withContext(Dispatchers.IO) {
            try {
                interactor.selectProfile(item)
                view.onRetry()
            } catch (e: Exception) {
                view.onError(e)
            }
        }
    }
}
