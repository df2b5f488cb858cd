/*
 * Serializable shirt data: image URLs, format, colour, a Pattern, and chest and arm sponsor ids.
 */
package com.selvoro.cartolafc.team.team

import java.io.Serializable

data class Shirt(
    val svgUrl: String,
    val pngUrl: String,
    val formatId: Int,
    val color: String,
    val pattern: Pattern,
    val sponsorIdChest: Int,
    val sponsorIdArm: Int
) : Serializable
