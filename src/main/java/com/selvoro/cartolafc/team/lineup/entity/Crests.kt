/*
 * Crest image URLs at three square sizes; each may be null.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class Crests(
    val url60x60: String?,
    val url45x45: String?,
    val url30x30: String?
)
