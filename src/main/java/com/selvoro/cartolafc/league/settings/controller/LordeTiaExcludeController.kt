/*
 * Excludes a league by slug through the repository while a loading dialog is shown. An IOException
 * is passed to the error presenter. Returns true on success and false in that case.
 */
package com.selvoro.cartolafc.league.settings.controller

import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepository
import kotlinx.coroutines.coroutineScope
import java.io.IOException

class LordeTiaExcludeController(
    private val myLeaguesRepository: MyLeaguesRepository,
    private val errorPresenter: ErrorPresenter,
    private val loadingDialog: LoadingDialog,
) {

    suspend fun exclude(slug: String): Boolean = coroutineScope {
        try {
            loadingDialog.show()

            myLeaguesRepository.exclude(slug)
            true

        } catch (e: IOException) {
            errorPresenter.presentError(e)
            false
        } finally {
            // Runs on success and failure alike, so the dialog is hidden even when another
            // exception propagates.
            loadingDialog.hide()
        }
    }
}
