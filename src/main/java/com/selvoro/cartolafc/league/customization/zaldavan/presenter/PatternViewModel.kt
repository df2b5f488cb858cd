/*
 * Holds a pattern's id, svg markup and accessibility text for display.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.presenter

data class PatternViewModel(
    val id: Int,
    val svg: String,
    val contentDescription: String
)
