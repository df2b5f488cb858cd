/*
 * Serializable data for a sponsored item: id, image, link URL and three accessibility texts.
 */
package com.selvoro.cartolafc.lineupview.obratro.repository

import java.io.Serializable

data class SponsoredObraTro(
    val id: Int,
    val image: String,
    val urlLink: String,
    val accessibilityClose: String,
    val accessibilityHeader: String,
    val accessibilityContent: String
) : Serializable
