/*
 * Carries the people entries, two bold/normal text pairs and a placeholder image resource for one
 * view.
 */
package com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague

data class WhoIsInTheLeagueViewModel @JvmOverloads constructor(
    val people: List<String>,
    val boldTextOne: String,
    val normalTextOne: String,
    val boldTextTwo: String,
    val normalTextTwo: String,
    val peoplePlaceHolderResId: Int = R.drawable.img_medium_avatar_placeholder
)
