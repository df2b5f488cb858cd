/*
 * Turns a CustomPattern into an SVGViewModel, taking the drawable id from the subclass and adding
 * a locker flag.
 */
package com.selvoro.cartolafc.customization.pattern.presenter

import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel

abstract class PatternSVGMapper {

    protected abstract fun getSVGResourceId(id: Int): Int

    fun from(customPattern: CustomPattern, isPro: Boolean): SVGViewModel {
        return SVGViewModel(
            customPattern.id,
            customPattern.svg,
            getSVGResourceId(customPattern.id),
            shouldShowLocker(customPattern.requiresPro, isPro),
            customPattern.accessibilityDescription,
            ""
        )
    }

    /**
     * A pro user never gets a locker; otherwise the locker follows requiresPro, so (true, false)
     * gives true.
     */
    private fun shouldShowLocker(svgIsPro: Boolean, userIsPro: Boolean): Boolean {
        return if (userIsPro) false else svgIsPro
    }

}
