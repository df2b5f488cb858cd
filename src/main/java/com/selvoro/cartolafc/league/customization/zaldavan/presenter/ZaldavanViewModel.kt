/*
 * Bundles one format option's format, ornament, pattern, four colors and pro flag for display.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.presenter

import app.items3.CustomZaldavanFormat
import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel

/**
 * ornament and pattern are var so ZaldavanPresenterImpl can swap them in place; since they take
 * part in the data class equals and hashCode, a mutated instance stops equaling a copy taken
 * before the change.
 */
data class ZaldavanViewModel(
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
     * Mutable holder for the same parts, but it keeps the raw CustomZaldavanFormat in place of a
     * FormatViewModel; reading any lateinit field before it is set throws
     * UninitializedPropertyAccessException, while isPro defaults to false.
     */
    class Builder {
        var isPro: Boolean = false
        lateinit var ornament: OrnamentViewModel
        lateinit var pattern: PatternViewModel
        lateinit var customFormat: CustomZaldavanFormat
        lateinit var backgroundColor: ColorViewModel
        lateinit var primaryColor: ColorViewModel
        lateinit var secondaryColor: ColorViewModel
        lateinit var borderColor: ColorViewModel
    }
}
