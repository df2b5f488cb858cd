/*
 * Drives the crest customization screen by forwarding each user action to the formats fetcher, the
 * editor or the randomizer, and reporting every outcome through CrestPresenter. The load,
 * randomize, save and proceed-check actions run as coroutines on Dispatchers.IO in viewModelScope
 * and return their Job. Ornament and pattern selection run synchronously on the caller's thread.
 * Save and the proceed check follow one sequence: clear any retry prompt, show loading, do the
 * work, then end loading in finally. An IOException becomes a retry prompt in that sequence. The
 * controller keeps no state beyond its injected collaborators.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.customization.ColorHexFormatter
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.format.fetch.FormatsFetcher
import com.selvoro.cartolafc.team.team.crest.customization.crest.edit.CrestEditor
import com.selvoro.cartolafc.team.team.crest.customization.crest.randomizer.CrestRandomizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

class CrestController(
    private val formatsFetcher: FormatsFetcher,
    private val crestEditor: CrestEditor,
    private val crestRandomizer: CrestRandomizer,
    private val presenter: CrestPresenter
) : ViewModel() {
    /**
     * Launched in viewModelScope, so clearing this ViewModel cancels it. Only an IOException
     * turns into presentError.
     */
    fun getCrests(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Formats are fetched before the crest, so a fetch failure skips reading the editor
            // entirely.
            val formats = formatsFetcher.get()
            val crest = crestEditor.getCurrentCrest()
            presenter.presentCrests(crest, formats)
        } catch (ioException: IOException) {
            presenter.presentError()
        }
    }

    /**
     * Works like getCrests, except the crest comes from the randomizer and is not read from the
     * editor.
     */
    fun randomize(): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            val formats = formatsFetcher.get()
            val randomCrest = crestRandomizer.getRandomCrest()
            presenter.presentCrests(randomCrest, formats)
        } catch (ioException: IOException) {
            presenter.presentError()
        }
    }

    fun save(
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Clears a retry prompt left by an earlier failed attempt before loading is shown
            // again.
            presenter.cancelTryAgain()
            presenter.presentLoading()
            // Each color goes through ColorHexFormatter.removeHashTag before reaching the editor.
            crestEditor.update(
                formatId = formatId,
                patternId = patternId,
                ornamentId = ornamentId,
                backgroundColor = removeHashTag(backgroundColor),
                primaryColor = removeHashTag(primaryColor),
                secondaryColor = removeHashTag(secondaryColor),
                borderColor = removeHashTag(borderColor)
            )
            presenter.onComplete()
        } catch (ioException: IOException) {
            presenter.presentTryAgain()
        } catch (proItemException: ProItemWithFreeUserException) {
            // A pro-only item leads to the pro touch point, not a retry; any other exception
            // escapes the coroutine.
            presenter.presentTouchPointPro()
        } finally {
            // Runs after success, after either handled failure and after an unhandled exception,
            // so loading always ends.
            presenter.onFinishedLoading()
        }
    }

    fun checkAvailabilityToProceed(formatId: Int, patternId: Int, ornamentId: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                presenter.cancelTryAgain()
                presenter.presentLoading()
                // A false answer gets the same pro touch point that save shows for
                // ProItemWithFreeUserException.
                val canProceed = crestEditor.canProceedWith(formatId, patternId, ornamentId)
                if (canProceed) {
                    presenter.proceed()
                } else {
                    presenter.presentTouchPointPro()
                }
            } catch (ioException: IOException) {
                presenter.presentTryAgain()
            } finally {
                presenter.onFinishedLoading()
            }
        }

    private fun removeHashTag(hex: String): String {
        return ColorHexFormatter.removeHashTag(hex)
    }

    /**
     * Has no coroutine or error handling, so anything getOrnament throws reaches the caller
     * directly.
     */
    fun selectOrnament(ornamentId: Int) {
        val selectedOrnament = crestEditor.getOrnament(ornamentId)
        presenter.presentSelectedOrnament(selectedOrnament)
    }

    fun selectPattern(patternId: Int) {
        val selectedPattern = crestEditor.getPattern(patternId)
        presenter.presentSelectedPattern(selectedPattern)
    }
}
