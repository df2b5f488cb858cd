/*
 * Receives loaded patterns together with the user's pro status for presentation.
 */
package com.selvoro.cartolafc.customization.pattern.controller

import com.selvoro.cartolafc.customization.pattern.CustomPattern

interface PatternPresenter {

    fun present(customPatterns: List<CustomPattern>, isPro: Boolean)

}
