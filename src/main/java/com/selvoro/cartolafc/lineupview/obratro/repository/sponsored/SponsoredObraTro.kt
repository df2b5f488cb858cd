/*
 * Immutable record for one sponsored item: an id, an image, a link target and three accessibility
 * texts, kept Serializable for Java serialization.
 */
package com.selvoro.cartolafc.lineupview.obratro.repository.sponsored

import java.io.Serializable

data class SponsoredObraTro(
        val id: Int,
        val image: String,
        val urlLink: String,
        val accessibilityClose: String,
        val accessibilityHeader: String,
        val accessibilityContent: String
) : Serializable
