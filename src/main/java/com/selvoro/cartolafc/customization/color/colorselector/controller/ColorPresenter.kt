/*
 * Receives the color list the controller chose, unchanged from the repository.
 */
package com.selvoro.cartolafc.customization.color.colorselector.controller

import com.selvoro.cartolafc.customization.color.CustomColor

interface ColorPresenter {

    fun present(colorList: List<CustomColor>)
}
