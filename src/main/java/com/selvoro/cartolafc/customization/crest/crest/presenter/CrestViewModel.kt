/*
 * Immutable crest display data, except that ornament and pattern can be replaced in place when the
 * user picks new ones.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

import app.format.CustomFormat

data class CrestViewModel(
    val format: FormatViewModel,
    var ornament: OrnamentViewModel,
    var pattern: PatternViewModel,
    val backgroundColor: ColorViewModel,
    val primaryColor: ColorViewModel,
    val secondaryColor: ColorViewModel,
    val borderColor: ColorViewModel,
    val isPro: Boolean
) {
    /**
     * Staging holder filled with apply in the presenter; each lateinit property throws
     * UninitializedPropertyAccessException if read before being set, and isPro defaults to false.
     */
    class CrestViewModelBuilder {
        lateinit var customFormat: CustomFormat
        var isPro: Boolean = false
        lateinit var ornament: OrnamentViewModel
        lateinit var pattern: PatternViewModel
        lateinit var backgroundColor: ColorViewModel
        lateinit var primaryColor: ColorViewModel
        lateinit var secondaryColor: ColorViewModel
        lateinit var borderColor: ColorViewModel
    }
}
