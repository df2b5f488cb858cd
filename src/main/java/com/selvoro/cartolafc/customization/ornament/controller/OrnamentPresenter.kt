/*
 * Contract for showing a list of ornaments together with an isPro flag.
 */
package com.selvoro.cartolafc.customization.ornament.controller

import com.selvoro.cartolafc.customization.ornament.CustomOrnament

interface OrnamentPresenter {
    fun present(customOrnaments: List<CustomOrnament>, isPro: Boolean)
}
