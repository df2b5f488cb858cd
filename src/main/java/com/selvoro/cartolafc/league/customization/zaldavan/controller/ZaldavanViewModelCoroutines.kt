package com.selvoro.cartolafc.league.customization.zaldavan.controller

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The coroutine bodies of ZaldavanViewModel's actions. The presenter reports through ZaldavanView:
// showPennants, showError (the error view), showRandomized/hideEditor (the try-again prompt),
// hideLoading (the pro touchpoint), presentLoading/showSaved (loading on/off), onComplete (saved or created).
// The presenter updates on the main thread; the editor's, randomizer's and repository's requests run on IO.

/** Formats first, then the league's current zaldavan; a failed load shows the error view. */
internal suspend fun runLoadPennants(viewModel: ZaldavanViewModel, name: String) = withContext(Dispatchers.Main) {
    try {
        val formats = viewModel.zaldavanSource.get()
        val zaldavan = withContext(Dispatchers.IO) { viewModel.zaldavanEditor.loadZaldavan(name) }
        viewModel.zaldavanPresenter.showPennants(zaldavan, formats)
    } catch (exception: IOException) {
        viewModel.zaldavanPresenter.showError(exception.message.orEmpty())
    }
}

internal suspend fun runRandomize(viewModel: ZaldavanViewModel) = withContext(Dispatchers.Main) {
    try {
        val formats = viewModel.zaldavanSource.get()
        val zaldavan = withContext(Dispatchers.IO) { viewModel.zaldavanRandomizer.randomize() }
        viewModel.zaldavanPresenter.showPennants(zaldavan, formats)
    } catch (exception: IOException) {
        viewModel.zaldavanPresenter.showError(exception.message.orEmpty())
    }
}

/**
 * Saves the zaldavan with its colours stripped of the hash. A failed request offers a retry, a pro item
 * chosen by a free user shows the pro touchpoint; loading ends in every case.
 */
internal suspend fun runSave(
    viewModel: ZaldavanViewModel, name: String, zaldavanPatternId: Int, zaldavanColorPatternId: Int, ornamentId: Int,
    primaryColor: String, secondaryColor: String, separatorColor: String, bottomColor: String
) = withContext(Dispatchers.Main) {
    val presenter = viewModel.zaldavanPresenter
    try {
        // Clears any retry prompt from an earlier failed save before loading is shown.
        presenter.hideEditor()
        presenter.presentLoading()
        withContext(Dispatchers.IO) { viewModel.zaldavanEditor.saveZaldavan(
            name, zaldavanPatternId, zaldavanColorPatternId, ornamentId,
            ZaldavanViewModel.normalizeColor(viewModel, primaryColor),
            ZaldavanViewModel.normalizeColor(viewModel, secondaryColor),
            ZaldavanViewModel.normalizeColor(viewModel, separatorColor),
            ZaldavanViewModel.normalizeColor(viewModel, bottomColor)
        ) }
        presenter.onComplete()
    } catch (exception: IOException) {
        presenter.showRandomized()
    } catch (proItemException: ProItemWithFreeUserException) {
        presenter.hideLoading()
    } finally {
        presenter.showSaved()
    }
}

/**
 * Creates the league of the registration form's bundle with the chosen zaldavan, once its items are
 * unlocked for the user; success and failures are reported as for a save.
 */
internal suspend fun runCreate(
    viewModel: ZaldavanViewModel, primaryColor: String, secondaryColor: String, separatorColor: String, bottomColor: String,
    zaldavanPatternId: Int, zaldavanColorPatternId: Int, ornamentId: Int, bundle: CreatedLeagueNavigationBundle
) = withContext(Dispatchers.Main) {
    val presenter = viewModel.zaldavanPresenter
    try {
        presenter.hideEditor()
        presenter.presentLoading()
        withContext(Dispatchers.IO) { viewModel.zaldavanEditor.unlockItem(zaldavanPatternId, zaldavanColorPatternId, ornamentId) }
        withContext(Dispatchers.IO) { viewModel.myLeaguesRepository.updateLeague(
            ZaldavanViewModel.buildCreateRequest(
                viewModel, zaldavanPatternId, zaldavanColorPatternId, ornamentId,
                ZaldavanViewModel.normalizeColor(viewModel, bottomColor),
                ZaldavanViewModel.normalizeColor(viewModel, primaryColor),
                ZaldavanViewModel.normalizeColor(viewModel, secondaryColor),
                ZaldavanViewModel.normalizeColor(viewModel, separatorColor),
                bundle
            )
        ) }
        presenter.onComplete()
    } catch (exception: IOException) {
        presenter.showRandomized()
    } catch (proItemException: ProItemWithFreeUserException) {
        presenter.hideLoading()
    } finally {
        presenter.showSaved()
    }
}
