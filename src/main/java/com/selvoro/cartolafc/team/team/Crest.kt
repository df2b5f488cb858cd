/*
 * Serializable crest data: format, colours, a Pattern, SVG and PNG image URLs and an adornment id.
 */
package com.selvoro.cartolafc.team.team

import java.io.Serializable

data class Crest(
    val formatId: Int,
    val backgroundColor: String,
    val borderColor: String,
    val pattern: Pattern,
    val svgUrl: String,
    val pngUrl: String,
    val adornmentId: Int
) : Serializable
