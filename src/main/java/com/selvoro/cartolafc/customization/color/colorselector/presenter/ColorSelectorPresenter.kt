/*
 * Turns each CustomColor into a ColorViewModel, with "#" put before its code, and publishes the
 * list through LiveData.
 */
package com.selvoro.cartolafc.customization.color.colorselector.presenter

import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.color.colorselector.controller.ColorPresenter
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorViewModel

class ColorSelectorPresenter: ColorPresenter {

    val observable = MutableLiveData<List<ColorViewModel>>()

    override fun present(colorList: List<CustomColor>) {
        val vms = colorList.map { ColorViewModel("#${it.code}", it.accessibilityDescription) }
        // postValue may be called off the main thread; if several posts arrive before observers
        // run, only the last is delivered.
        observable.postValue(vms)
    }
}
