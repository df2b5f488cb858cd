/*
 * Loads, randomizes and saves a league's custom zaldavan, and reports each outcome to a
 * ZaldavanPresenter. The loading, randomizing and saving work runs in viewModelScope on
 * Dispatchers.IO, so presenter callbacks from those paths happen on a background thread, and the
 * work is cancelled when the ViewModel is cleared. Ornament and pattern selection instead run
 * synchronously on the caller's thread, with no error handling.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.customization.ColorHexFormatter
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.league.customization.format.ZaldavanFormatFetcher
import com.selvoro.cartolafc.league.customization.zaldavan.edit.ZaldavanEditor
import com.selvoro.cartolafc.league.customization.zaldavan.randomizer.ZaldavanRandomizer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZaldavanController(
    private val formatsFetcher: ZaldavanFormatFetcher,
    private val zaldavanEditor: ZaldavanEditor,
    private val zaldavanRandomizer: ZaldavanRandomizer,
    private val presenter: ZaldavanPresenter
) : ViewModel() {

    /**
     * Formats are fetched before the current zaldavan; an IOException from either call skips
     * presentZaldavan and reports presentError instead.
     */
    fun getPennants(leagueSlug: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val customFormats = formatsFetcher.get()
            val customZaldavan = zaldavanEditor.getCurrentZaldavan(leagueSlug)
            presenter.presentZaldavan(customZaldavan, customFormats)
        } catch (exception: IOException) {
            presenter.presentError()
        }
    }

    /**
     * Works like getPennants, but the zaldavan comes from the randomizer rather than the league,
     * so no slug is needed and nothing is persisted.
     */
    fun randomize() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val customFormats = formatsFetcher.get()
            val customZaldavan = zaldavanRandomizer.getRandomZaldavan()
            presenter.presentZaldavan(customZaldavan, customFormats)
        } catch (exception: IOException) {
            presenter.presentError()
        }
    }

    /**
     * Presenter call order is cancelTryAgain, then presentLoading, then the update. onComplete
     * runs only on success. IOException leads to presentTryAgain, and ProItemWithFreeUserException
     * leads to presentTouchPointPro. onFinishedLoading always runs last, even when another
     * exception escapes.
     */
    fun save(
        leagueSlug: String,
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Clears any try-again state left by an earlier failed save before the new attempt
            // starts.
            presenter.cancelTryAgain()
            presenter.presentLoading()

            // Each colour is passed through removeHashTag before sending, while the ids pass
            // through unchanged.
            zaldavanEditor.update(
                leagueSlug = leagueSlug,
                formatId = formatId,
                patternId = patternId,
                ornamentId = ornamentId,
                backgroundColor = backgroundColor.removeHashTag(),
                primaryColor = primaryColor.removeHashTag(),
                secondaryColor = secondaryColor.removeHashTag(),
                borderColor = borderColor.removeHashTag()
            )
            presenter.onComplete()
        } catch (exception: IOException) {
            presenter.presentTryAgain()
        } catch (proItemException: ProItemWithFreeUserException) {
            presenter.presentTouchPointPro()
        } finally {
            presenter.onFinishedLoading()
        }
    }

    /**
     * Delegates to ColorHexFormatter so that all four colours are normalized the same way.
     */
    private fun String.removeHashTag(): String = ColorHexFormatter.removeHashTag(this)

    /**
     * A lookup failure here propagates to the caller, because this path has no try/catch.
     */
    fun selectOrnament(ornamentId: Int) {
        val ornament = zaldavanEditor.getOrnament(ornamentId)
        presenter.presentSelectedOrnament(ornament)
    }

    fun selectPattern(patternId: Int) {
        val pattern = zaldavanEditor.getPattern(patternId)
        presenter.presentSelectedPattern(pattern)
    }
}
