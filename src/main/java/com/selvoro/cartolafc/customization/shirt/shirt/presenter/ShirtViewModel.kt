/*
 * Holds the display state of one shirt variant: a collar format, a pattern, three colors and the
 * pro flag. showShirt fills the nested builder with a raw Collar, then copies its fields into this
 * class, turning the collar into a FormatViewModel.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.presenter

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel
import com.selvoro.cartolafc.customization.crest.crest.presenter.FormatViewModel
import com.selvoro.cartolafc.customization.crest.crest.presenter.PatternViewModel

data class ShirtViewModel(
    val format: FormatViewModel,
    var pattern: PatternViewModel,
    val backgroundColor: ColorViewModel,
    val primaryColor: ColorViewModel,
    val secondaryColor: ColorViewModel,
    val isPro: Boolean
) {
    class ShirtViewModelBuilder {

        /**
         * Reading any lateinit field before it is assigned throws.
         */
        lateinit var collar: Collar
        lateinit var pattern: PatternViewModel
        lateinit var backgroundColor: ColorViewModel
        lateinit var primaryColor: ColorViewModel
        lateinit var secondaryColor: ColorViewModel
        var isPro = false
    }
}
