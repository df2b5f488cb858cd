/*
 * Display data for one crest color: id, a color string that can be reassigned, and its
 * accessibility text.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

data class ColorViewModel(
    val id: Int,
    var color: String,
    val contentDescription: String
)
