/*
 * Holds one color entry: a fixed id and description, and a color string that can change.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

data class ColorViewModel(val id: Int, var color: String, val contentDescription: String)
