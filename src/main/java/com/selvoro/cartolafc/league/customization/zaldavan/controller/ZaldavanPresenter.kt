/*
 * Lists the callbacks ZaldavanController uses to report loaded or randomized zaldavans,
 * selections, loading state, errors and the pro-item prompt.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.controller

import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.league.customization.format.CustomZaldavanFormat
import com.selvoro.cartolafc.league.customization.zaldavan.CustomZaldavan
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel

interface ZaldavanPresenter {

    fun presentLoading()

    fun presentZaldavan(
        zaldavan: CustomZaldavan,
        customFormats: List<CustomZaldavanFormat>
    )

    fun presentSelectedOrnament(customOrnament: CustomOrnament)

    fun presentSelectedPattern(customPattern: CustomPattern)

    fun presentError()

    /**
     * Called at the start of every save, before presentLoading.
     */
    fun cancelTryAgain()

    fun presentTryAgain()

    /**
     * Called after every save attempt, whatever its outcome, from a finally block.
     */
    fun onFinishedLoading()

    fun onComplete()

    fun onZaldavanCentered(zaldavan: ZaldavanViewModel)

    /**
     * Called when a save raises ProItemWithFreeUserException.
     */
    fun presentTouchPointPro()
}
