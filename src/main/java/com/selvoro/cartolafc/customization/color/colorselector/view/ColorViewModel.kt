/*
 * Holds one swatch's hex and its description for screen readers.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view

data class ColorViewModel(val hex: String, val contentDescription: String)
