/*
 * Holds a fixed id with a color string that may be reassigned.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.presenter

data class ColorViewModel(val id: Int, var color: String)
