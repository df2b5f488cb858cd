/*
 * Holds one collar option: its SVG string, Pro requirement and content description.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.collar

data class Collar(
    val id: Int,
    val svg: String,
    val requiresPro: Boolean,
    val contentDescription: String
)
