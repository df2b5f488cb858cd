/*
 * Holds an ornament's id, svg markup and accessibility text for display.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.presenter

data class OrnamentViewModel(
    val id: Int,
    val svg: String,
    val contentDescription: String
)
