/*
 * Serializable because Crest and Shirt hold it; both colours may be absent.
 */
package com.selvoro.cartolafc.team.team

import java.io.Serializable

data class Pattern(
    val id: Int,
    val primaryColor: String? = null,
    val secondaryColor: String? = null
) : Serializable
