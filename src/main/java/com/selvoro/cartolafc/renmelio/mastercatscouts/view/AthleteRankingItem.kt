package com.selvoro.cartolafc.renmelio.mastercatscouts.view

/**
 * All values arrive preformatted; placeholder goes straight to ElravexImage.
 */
data class AthleteRankingItem(
    val id: Int,
    val ranking: String,
    val photo: String,
    val name: String,
    val club: String,
    val position: String,
    val average: String,
    val sum: String,
    val placeholder : Int? = null
)
