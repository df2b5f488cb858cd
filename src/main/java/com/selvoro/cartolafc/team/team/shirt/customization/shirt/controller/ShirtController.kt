/*
 * Drives the shirt customization screen as a ViewModel: every action except pattern selection runs
 * in viewModelScope on the IO dispatcher, calls the collar fetcher, shirt editor or randomizer,
 * and hands the outcome to the presenter. Saving and the proceed check wrap their work in loading
 * calls and turn an IOException into a retry prompt.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.cartolafc.customization.ColorHexFormatter
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.CollarFetcher
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.edit.ShirtEditor
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.randomizer.ShirtRandomizer

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ShirtController(
    private val collarFetcher: CollarFetcher,
    private val shirtEditor: ShirtEditor,
    private val shirtRandomizer: ShirtRandomizer,
    private val presenter: ShirtPresenter,
    private val teamRepository: TeamRepository
) : ViewModel() {

    /**
     * Collars are fetched before the current shirt, so an IOException from either shows the error
     * and nothing is presented.
     */
    fun getShirts() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val collars = collarFetcher.get()
            val currentShirt = shirtEditor.getCurrentShirt()
            presenter.presentShirts(currentShirt, collars)
        } catch (exception: IOException) {
            presenter.presentError()
        }
    }

    /**
     * Presents a shirt from the randomizer instead of the current one; nothing is stored here.
     */
    fun randomize() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val collars = collarFetcher.get()
            val randomShirt = shirtRandomizer.getRandomShirt()
            presenter.presentShirts(randomShirt, collars)
        } catch (exception: IOException) {
            presenter.presentError()
        }
    }

    fun save(
        collarId: Int,
        patternId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Clears any earlier retry prompt before the new attempt.
            presenter.cancelTryAgain()
            presenter.presentLoading()

            shirtEditor.update(
                collarId = collarId,
                patternId = patternId,
                backgroundColor = removeHashTag(backgroundColor),
                primaryColor = removeHashTag(primaryColor),
                secondaryColor = removeHashTag(secondaryColor)
            )

            // Reached only after update returns, so a failed update leaves the cache as it is.
            teamRepository.clearCache()
            presenter.onComplete()
        } catch (exception: IOException) {
            presenter.presentTryAgain()
        } catch (exception: ProItemWithFreeUserException) {
            presenter.presentTouchPointPro()
        } finally {
            // Runs after success and after any failure, caught or not, so loading always ends.
            presenter.onFinishedLoading()
        }
    }

    fun checkAvailabilityToProceed(
        collarId: Int,
        patternId: Int
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            presenter.cancelTryAgain()
            presenter.presentLoading()

            // Here a false answer, not an exception, leads to the pro touch point.
            val canProceed = shirtEditor.canProceedWith(collarId, patternId)

            if (canProceed){
                presenter.proceed()
            } else {
                presenter.presentTouchPointPro()
            }

        } catch (exception: IOException) {
            presenter.presentTryAgain()
        } finally {
            presenter.onFinishedLoading()
        }
    }

    private fun removeHashTag(hexCode: String): String = ColorHexFormatter.removeHashTag(hexCode)

    /**
     * Runs synchronously on the caller's thread, with no coroutine or error handling.
     */
    fun selectPattern(patternId: Int) {
        val selectedPattern = shirtEditor.getPattern(patternId)
        presenter.presentSelectedPattern(selectedPattern)
    }
}
