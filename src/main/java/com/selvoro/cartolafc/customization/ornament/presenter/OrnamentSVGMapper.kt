/*
 * Maps a domain ornament to the SVG selector's view model, choosing a local drawable by id and
 * deciding whether to show the pro lock.
 */
package com.selvoro.cartolafc.customization.ornament.presenter

import com.selvoro.cartolafc.customization.R
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel

object OrnamentSVGMapper {

    /**
     * Id, svg and accessibility text pass straight through.
     */
    fun from(customOrnament: CustomOrnament, isPro: Boolean) = SVGViewModel(
        id = customOrnament.id,
        svg = customOrnament.svg,
        resourceId = getSVGResourceId(customOrnament.id),
        shouldShowProLocker = shouldShowLocker(svgIsPro = customOrnament.requiresPro, userIsPro = isPro),
        contentDescription = customOrnament.accessibilityDescription,
        label = ""
    )

    /**
     * Ids outside 2..19 fall back to empty_selector, so id 0 or 20 renders the same drawable as id
     * 1.
     */
    private fun getSVGResourceId(id: Int) = when(id) {
        1 -> R.drawable.empty_selector
        2 -> R.drawable.ornament_2
        3 -> R.drawable.ornament_3
        4 -> R.drawable.ornament_4
        5 -> R.drawable.ornament_5
        6 -> R.drawable.ornament_6
        7 -> R.drawable.ornament_7
        8 -> R.drawable.ornament_8
        9 -> R.drawable.ornament_9
        10 -> R.drawable.ornament_10
        11 -> R.drawable.ornament_11
        12 -> R.drawable.ornament_12
        13 -> R.drawable.ornament_13
        14 -> R.drawable.ornament_14
        15 -> R.drawable.ornament_15
        16 -> R.drawable.ornament_16
        17 -> R.drawable.ornament_17
        18 -> R.drawable.ornament_18
        19 -> R.drawable.ornament_19
        else -> R.drawable.empty_selector
    }

    /**
     * The lock shows only when the ornament requires pro and the user lacks it, so a pro user
     * never sees the lock.
     */
    private fun shouldShowLocker (svgIsPro: Boolean, userIsPro: Boolean)  =
        if(userIsPro) false else svgIsPro
}
