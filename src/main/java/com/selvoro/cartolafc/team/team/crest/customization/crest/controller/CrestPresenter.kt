/*
 * Receives every result from CrestController, most of them from coroutines on Dispatchers.IO, so
 * an implementation that touches views must move that work to the main thread itself.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.controller

import com.selvoro.cartolafc.customization.format.CustomFormat
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.CrestViewModel

interface CrestPresenter {
    fun presentCrests(customCrest: CustomCrest, customFormats: List<CustomFormat>)
    fun presentError()
    fun presentSelectedOrnament(customOrnament: CustomOrnament)
    fun presentSelectedPattern(customPattern: CustomPattern)
    /**
     * The controller calls cancelTryAgain before each save or proceed check, to clear a prompt
     * that presentTryAgain set earlier.
     */
    fun presentTryAgain()
    fun cancelTryAgain()
    fun onComplete()
    /**
     * Each presentLoading from the controller is followed by onFinishedLoading in a finally block.
     */
    fun presentLoading()
    fun proceed()
    fun presentTouchPointPro()
    fun onFinishedLoading()
    fun onCrestCentered(crest: CrestViewModel?)
}
